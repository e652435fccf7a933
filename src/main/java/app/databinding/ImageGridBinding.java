package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds seven ImageView slots. The subclass decides which layout view lands in each one.
 */
public abstract class ImageGridBinding extends Y.f_2 {

  public ImageGridBinding(DataBindingComponent _bindingComponent, View _root
    , ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
    ImageView fifthImage, ImageView sixthImage, ImageView seventhImage) {
    // The 0 declares no observable local fields. The images are stored in parameter order, first
    // to seventh.
    super(_bindingComponent, _root, 0);
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.fourthImage = fourthImage;
      this.fifthImage = fifthImage;
      this.sixthImage = sixthImage;
      this.seventhImage = seventhImage;
  }
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final ImageView thirdImage;
  public final ImageView fourthImage;
  public final ImageView fifthImage;
  public final ImageView sixthImage;
  public final ImageView seventhImage;

}
