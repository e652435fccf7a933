package mp4.samples;

import boxes.Box;
import boxes.Container;
import boxes.TrackBox;

import files.Mp4File;

import component.PrimaryBase;

import mp4.DefaultSampleList;
import mp4.FragmentedSampleList;
import mp4.Sample;

import java.util.AbstractList;

/**
 * Contains all samples belonging to one track.
 */
public final class TrackSampleList extends AbstractList<Sample> {

	/**
	 * Delegate that answers every get and size call; chosen once in the constructor.
	 */
	public final AbstractList<Sample> samples;

	public TrackSampleList(TrackBox movie, Mp4File... additionalFragments) {
		// The track's parent's parent is the container both sample lists read from.
		final Container mediaBox = ((Box) movie.parent).getParent();
		// without fragment boxes in the parent the track is treated as coming from a standard MP4 file
		if (movie.parent.getBoxes(PrimaryBase.class).isEmpty()) {
			// Standalone fragment files are accepted only for fragmented input; otherwise this
			// throws.
			if (additionalFragments.length > 0) {
				throw new RuntimeException("The TrackBox comes from a standard MP4 file. Only use the additionalFragments param if you are dealing with ( fragmented MP4 files AND additional fragments in standalone files )");
			}
			this.samples = new DefaultSampleList(movie.getHeader().getTrackId(), mediaBox);
		} else {
			this.samples = new FragmentedSampleList(movie.getHeader().getTrackId(), mediaBox, additionalFragments);
		}
	}

	@Override
	public Sample get(int index) {
		return samples.get(index);
	}

	@Override
	public int size() {
		return samples.size();
	}

}
