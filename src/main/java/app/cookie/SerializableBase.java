package app.cookie;

import java.io.Serializable;

/**
 * Cloneable, serializable base class.
 */
public abstract class SerializableBase implements Cloneable, Serializable {

}
