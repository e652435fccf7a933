package app.context;

import coroutines.context.CoroutineContextNode;
import coroutines.context.Element;
import coroutines.context.Key;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for kotlin's CoroutineContext.Element / CoroutineContext default methods, under the
 * name the shrunk code gives their holder, for the copied context in coroutines.context: an
 * element answers get and minusKey for its own key, and plus joins contexts, a later element
 * replacing an earlier one with the same key.
 */
public final class AdManager {
    /** The context with no elements. */
    public static final CoroutineContextNode EMPTY = new Combined(new ArrayList<>());

    private AdManager() {
    }

    public static CoroutineContextNode minusKey(Element element, Key key) {
        return element.getKey().equals(key) ? EMPTY : element;
    }

    public static Element get(Element element, Key key) {
        return element.getKey().equals(key) ? element : null;
    }

    public static CoroutineContextNode plus(CoroutineContextNode context, CoroutineContextNode other) {
        List<Element> elements = new ArrayList<>();
        collect(context, elements);
        List<Element> added = new ArrayList<>();
        collect(other, added);
        for (Element element : added) {
            elements.removeIf(e -> e.getKey().equals(element.getKey()));
            elements.add(element);
        }
        if (elements.isEmpty()) {
            return EMPTY;
        }
        return elements.size() == 1 ? elements.get(0) : new Combined(elements);
    }

    private static void collect(CoroutineContextNode context, List<Element> into) {
        if (context instanceof Combined) {
            into.addAll(((Combined) context).elements);
        } else if (context instanceof Element) {
            into.add((Element) context);
        }
    }

    /** A context of several elements, in the order they were added. */
    static final class Combined implements CoroutineContextNode {
        final List<Element> elements;

        Combined(List<Element> elements) {
            this.elements = elements;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object fold(Object initial, Function2 operation) {
            Object acc = initial;
            for (Element element : elements) {
                acc = operation.invoke(acc, element);
            }
            return acc;
        }

        @Override
        public Element get(Key key) {
            for (Element element : elements) {
                if (element.getKey().equals(key)) {
                    return element;
                }
            }
            return null;
        }

        @Override
        public CoroutineContextNode minusKey(Key key) {
            List<Element> rest = new ArrayList<>(elements);
            rest.removeIf(e -> e.getKey().equals(key));
            return rest.isEmpty() ? EMPTY : rest.size() == 1 ? rest.get(0) : new Combined(rest);
        }

        @Override
        public CoroutineContextNode plus(CoroutineContextNode context) {
            return AdManager.plus(this, context);
        }
    }
}
