package core;

/** Stands in for isoparser's AbstractContainerBox (a box that holds boxes) under the name the shrunk code gives it. */
public abstract class BaseComponent extends com.googlecode.mp4parser.AbstractContainerBox {
    protected BaseComponent(String type) {
        super(type);
    }
}
