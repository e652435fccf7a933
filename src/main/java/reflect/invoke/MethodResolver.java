/*
 * Resolves class names, including primitive names, through a class loader and builds method
 * descriptors from colon-separated name lists. A name that cannot be found resolves to the
 * ClassNotFoundException class instead of throwing. Descriptors from buildDescriptor are wrapped
 * by toInvoker into a d_2, which the static factories pair with an instance, a target and an
 * argument array to make an n_2.
 */
package reflect.invoke;

import app.photo.task.n_2;

import java.util.Hashtable;
import java.util.StringTokenizer;

import app.cache.d_2;

/**
 * Utility class that provides dynamic reflection services.
 */
public final class MethodResolver
{

  /**
   * Primitive names map to their class objects, because Class.forName cannot resolve names such as
   * "int".
   */
  public static final Hashtable primitiveTypes = new Hashtable();

  static
  {
    primitiveTypes.put("void", void.class);
    primitiveTypes.put("boolean", boolean.class);
    primitiveTypes.put("byte", byte.class);
    primitiveTypes.put("char", char.class);
    primitiveTypes.put("short", short.class);
    primitiveTypes.put("int", int.class);
    primitiveTypes.put("long", long.class);
    primitiveTypes.put("float", float.class);
    primitiveTypes.put("double", double.class);
   };
public static final Object[] EMPTY_ARGS = new Object[] {};


  /**
   * Resolves a class by name, including primitive type names.
   * @return the Class corresponding to <code>className</code>, null for
   * <code>"*"</code>, or <code>java.lang.ClassNotFoundException</code> if a
   * ClassNotFoundException occurs.
   */
  public static Class loadClass(String className,ClassLoader cl) {
       Class c,ce;
       if (className.equals("*")) return null;
       c = (Class)primitiveTypes.get(className);
       if (c != null) return c;
       try {
         // With no loader, the one-argument forName is used, which initializes the class; with a
         // loader, initialization is skipped.
         if (cl == null) return Class.forName(className);
           else return Class.forName(className,false,cl);
       } catch(ClassNotFoundException e) {
         // The ClassNotFoundException class is looked up once and cached in a static field for
         // later failures.
         if (classNotFoundClass == null) {
           try {
             ce = Class.forName("java.lang.ClassNotFoundException");
           }
           catch(ClassNotFoundException cnfe) {
             throw  new NoClassDefFoundError(cnfe.getMessage());
           }
           classNotFoundClass = ce;
         }else {
           ce = classNotFoundClass;
         }
       }
       // Reached only after a lookup failure, so callers must test for the ClassNotFoundException
       // class rather than for null.
       return ce;
  }
  public static Class classNotFoundClass;

   /**
   * @param c The class whose class loader resolves names
   * @param method Name of the method
   */
  public MethodResolver(Class c, String method) {
    // Only the class's loader is kept; every later lookup goes through it.
    classLoader= c.getClassLoader();
  }

  /**
   * Builds a method descriptor from ':'-separated class and parameter name lists.
   */
  public final FileMover buildDescriptor(String methodName, String declaringClassName, String paramClassNameCSV, String paramNamesCSV, String returnClassName) {
    // Parsing "1" in base 16 yields 1, stored as the descriptor's modifiers.
    int mask = Integer.parseInt("1",16);
    ClassLoader cl = classLoader;
    Class declaringClass = loadClass(declaringClassName,cl);
    // "int:java.lang.String" gives two tokens, resolved to int.class and String.class; an empty
    // list gives a zero-length array and "*" gives a null entry.
    StringTokenizer st = new StringTokenizer(paramClassNameCSV,":");
    int paramLength = st.countTokens();
    Class[] parameterTypes = new Class[paramLength];
    for(int i=0;i<parameterTypes.length;i++)
      parameterTypes[i] = loadClass(st.nextToken(),cl);
    st = new StringTokenizer(paramNamesCSV,":");
    paramLength = st.countTokens();
    String [] paramNames = new String[paramLength];
    for(int i=0;i<paramNames.length;i++)
      paramNames[i] = st.nextToken();
    // Tokenizing the empty string yields no tokens, so the thrown-types array is always empty.
    st = new StringTokenizer("",":");
    paramLength = st.countTokens();
    Class[] thrownTypes = new Class[paramLength];
    for(int i=0;i<thrownTypes.length;i++)
      thrownTypes[i] = (Class) loadClass(st.nextToken(),cl);
    Class returnType = (Class) loadClass(returnClassName,cl);
    FileMover d = new FileMover();
    d.modifiers = mask;
    d.name = methodName;
    d.declaringClass = declaringClass;
    d.parameterTypes = parameterTypes;
    d.returnType = (Class) returnType;
    return d;
  }


  public final ClassLoader classLoader;

  /**
   * Wraps a descriptor built by {@link #buildDescriptor}.
   */
  public final d_2 toInvoker(final FileMover d)
  {
      // The new d_2 gets the descriptor in its field b.
      d_2 staticPart = new d_2(1);
      staticPart.b = d;
      return staticPart;
  }
  public static n_2 createInvoker(d_2 staticPart, Object instance, Object target) {
	  // With no argument, the shared EMPTY_ARGS array is passed; the one-argument form allocates a
	  // new one-element array per call.
	  n_2 joinPoint = new n_2(staticPart, instance, target, EMPTY_ARGS);
	  return joinPoint;
  }

  public static n_2 createInvokerWithArg(d_2 staticPart, Object instance, Object target, Object arg) {
	  n_2 joinPoint = new n_2(staticPart, instance, target, new Object[]{arg});
	  return joinPoint;
  }
}
