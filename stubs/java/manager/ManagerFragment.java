package manager;

/** Stands in for Glide's RequestManagerFragment under the name the shrunk code gives it. */
public class ManagerFragment extends androidx.fragment.app.Fragment {
}
