package channels;

/** Stands in for kotlinx-coroutines' ChannelResult holder under the name the shrunk code gives it: the value or failure last received. */
public class ResultState {
    public Object value;
}
