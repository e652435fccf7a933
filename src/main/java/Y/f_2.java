package Y;

import android.util.SparseIntArray;
import android.view.View;

import java.lang.ref.ReferenceQueue;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * androidx.databinding.ViewDataBinding under its obfuscated name, with the short member names the
 * bindings call: A the root, E executeBindings, H hasPendingBindings, I invalidateAll, F
 * executePendingBindings, L requestRebind, N setRootTag, K mapBindings, M safeUnbox, w
 * notifyChange.
 */
public abstract class f_2 extends ViewDataBinding {

    public final View A;

    /** The pending-rebind flag, the queue of collected bindings and the listener that rebinds a reattached root, as the shrunk code names them. */
    public boolean z;

    public static final ReferenceQueue<ViewDataBinding> H = new ReferenceQueue<>();

    public static final View.OnAttachStateChangeListener I = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            ViewDataBinding binding = DataBindingUtil.getBinding(v);
            if (binding != null) {
                binding.executePendingBindings();
            }
            v.removeOnAttachStateChangeListener(this);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    };

    protected f_2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
        this.A = root;
    }

    public void E() {
    }

    public boolean H() {
        return false;
    }

    public void I() {
    }

    @Override
    protected void executeBindings() {
        E();
    }

    @Override
    public boolean hasPendingBindings() {
        return H();
    }

    @Override
    public void invalidateAll() {
        I();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /** Runs this binding's own pending bindings (an included binding does not hand off to its parent mid-execution). */
    public final void F() {
        executeBindingsOn(this);
    }

    public final void L() {
        requestRebind();
    }

    /** Callers outside the binding package request a rebind directly too. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    public final void N(View root) {
        setRootTag(root);
    }

    @Override
    public void setRootTag(View root) {
        super.setRootTag(root);
    }

    @Override
    public void setContainedBinding(ViewDataBinding included) {
        super.setContainedBinding(included);
    }

    public final void G() {
        executePendingBindings();
    }

    public final void w() {
        notifyChange();
    }

    public static Object[] K(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /** IncludedLayouts made public, for the bindings' include tables. */
    public static class IncludedLayouts extends ViewDataBinding.IncludedLayouts {

        public IncludedLayouts(int bindingCount) {
            super(bindingCount);
        }
    }

    public static boolean M(Boolean value) {
        return safeUnbox(value);
    }
}
