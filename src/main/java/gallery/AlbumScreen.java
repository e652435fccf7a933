package gallery;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import album.Album;

import java.util.ArrayList;

/**
 * Written from its one user, app.photo.task.MultiTaskHolder's album loader: the screen that
 * shows the albums the loader finds (albums), in a list of albums and a grid of the chosen
 * album's media; refresh() lays the screen out again once the albums have changed.
 */
public abstract class AlbumScreen extends Fragment {
    public final ArrayList<Album> albums = new ArrayList<>();
    public RecyclerView.Adapter albumAdapter;
    public RecyclerView.Adapter mediaAdapter;

    public abstract void refresh();
}
