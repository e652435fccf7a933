package androidx.databinding;

/**
 * The merged mapper the data-binding compiler generates into each app: DataBindingUtil loads this
 * class by name and asks it for every layout's binding. It holds the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.bramerel.gallery.secret.album.video.status.maker.DataBinderMapperImpl());
    }
}
