package channels;

/** Stands in for kotlinx-coroutines' ReceiveChannel under the name the shrunk code gives it. */
public interface ChannelSource extends kotlinx.coroutines.channels.ReceiveChannel<Object> {
}
