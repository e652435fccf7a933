package app.gallery;

/**
 * The gallery type whose inherited methods AndroidHelpers.specialHandle calls through a special
 * method handle (a lookup with private access to it). Nothing else names it.
 */
public interface GalleryBase {
}
