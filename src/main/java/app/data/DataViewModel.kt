package app.data

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The splash screen's data: loadInitialData (called once, on the first creation) loads the
 * start-up data into dataFlow, which starts empty.
 */
class DataViewModel(private val repository: DataRepository) : ViewModel() {
    private val data = MutableStateFlow<List<Any?>>(emptyList())
    val dataFlow: StateFlow<List<Any?>> = data

    fun loadInitialData() {
        viewModelScope.launch {
            data.value = repository.load()
        }
    }
}
