package I1;

/** ViewDataBinding.IncludedLayouts under its obfuscated name; F is setIncludes for the root (index 0). */
public class f_2 extends Y.f_2.IncludedLayouts {

    public f_2(int bindingCount) {
        super(bindingCount);
    }

    public final void F(String[] layouts, int[] indexes, int[] layoutIds) {
        setIncludes(0, layouts, indexes, layoutIds);
    }
}
