// Stand-in for the photo editor view's sticker listener of a sticker-view library (not served):
// selection, double tap, replacement and removal.
package sticker;

public interface StickerListener {
    void onSelectionCleared();

    void onStickerRemoved();

    void onStickerDoubleTapped(Sticker sticker);

    void onStickerReplaced(Sticker sticker);

    void onStickerSelected(Sticker sticker);
}
