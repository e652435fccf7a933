/*
 * Holds switches for how class names are shown, and a static formatter that turns a Class and its
 * name into text. The formatter reads none of the instance switches; callers choose the short form
 * through its boolean argument.
 */
package reflect.invoke;

public final class ClassNameFormat
{
	public boolean showPackage = true;
	public boolean showEnclosing = true;
	public boolean asTypeName = false;
	public boolean allowNull = false;
	public int kind;


	public static String formatName(Class c, String name, boolean forTypeName)
  {
        // A null class yields the fixed text "ANONYMOUS".
        if (c == null) return "ANONYMOUS";
        if (c.isArray()) {
          Class compType = c.getComponentType();
          // Arrays recurse on the component type with its own name, one "[]" per dimension:
          // String[][] gives "java.lang.String[][]", or "String[][]" in type-name form.
          return formatName(compType,compType.getName(),forTypeName)+"[]";
        }
        if (forTypeName) {
            // Type-name form drops the package, then nested separators become dots:
            // "java.util.Map$Entry" gives "Map.Entry".
            int pkgIndex = name.lastIndexOf('.');
            if (pkgIndex!=-1) name = name.substring(pkgIndex+1);
            return name.replace('$','.');
        } else {
            // Full form keeps the package: "java.util.Map$Entry" gives "java.util.Map.Entry".
            return name.replace('$','.');
        }
  }

  /**
   * Standard format.
   */
  public static final ClassNameFormat DEFAULT;

  static {
    ClassNameFormat noEnclosingFormat = new ClassNameFormat();
    noEnclosingFormat.showPackage = true;
    noEnclosingFormat.showEnclosing = false;
    noEnclosingFormat.asTypeName = false;
    noEnclosingFormat.allowNull = true;
    DEFAULT = new ClassNameFormat();
    DEFAULT.showPackage = true;
    DEFAULT.showEnclosing = true;
    DEFAULT.asTypeName = false;
    DEFAULT.allowNull = false;
    noEnclosingFormat.kind = 1;
    ClassNameFormat typeNameFormat = new ClassNameFormat();
    typeNameFormat.showPackage = false;
    typeNameFormat.showEnclosing = true;
    typeNameFormat.asTypeName = true;
    typeNameFormat.allowNull = false;
    typeNameFormat.kind = 2;

  }

}
