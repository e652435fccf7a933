package androidx.lifecycle;

/**
 * Host access to LiveData's package-private lock and pending value and its protected setValue,
 * which the shrunk code's copy of its post-value runnable uses (the library's own runnable does
 * the same).
 */
public final class LiveDataAccess {
    public static final Object NOT_SET = LiveData.NOT_SET;

    private LiveDataAccess() {
    }

    public static Object dataLock(LiveData<?> liveData) {
        return liveData.mDataLock;
    }

    public static Object pendingData(LiveData<?> liveData) {
        return liveData.mPendingData;
    }

    public static void setPendingData(LiveData<?> liveData, Object value) {
        liveData.mPendingData = value;
    }

    @SuppressWarnings("unchecked")
    public static void setValue(LiveData<?> liveData, Object value) {
        ((LiveData<Object>) liveData).setValue(value);
    }
}
