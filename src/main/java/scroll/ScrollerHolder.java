package scroll;

/** Holds the OverScroller of a running fling on the zoomable image. */
public final class ScrollerHolder {
    public Object scroller;
}
