// Stand-in for a sticker picker library's listener (not served).
package stickerpicker;

public interface StickerPickListener {
    void onStickerPicked(StickerItem item);
}
