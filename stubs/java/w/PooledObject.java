package w;

/**
 * Stands in for the shrunk library type (kept as w.PooledObject) of the objects that
 * pool.ObjectPool.returnToPool takes back; no served library offers it, and no member of it is called.
 */
public interface PooledObject {
}
