package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.gallery.secret.album.video.status.maker.model.PhotoDetails

/**
 * Photos shared by the screens of one activity; the photos tab shows each list posted here.
 */
class SharedViewModel : ViewModel() {
    val photosLiveData = MutableLiveData<List<PhotoDetails>>()
    val shouldRefresh = MutableLiveData<Boolean>()
}
