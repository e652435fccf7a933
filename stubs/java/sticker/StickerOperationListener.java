// Stand-in for a sticker-view library's operation listener (not served).
package sticker;

public interface StickerOperationListener {
    void onStickerAdded(Sticker sticker);

    void onStickerClicked(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerDragFinished();

    void onStickerZoomFinished();

    void onStickerClosed();
}
