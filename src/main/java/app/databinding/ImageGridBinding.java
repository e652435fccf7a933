/*
 * Abstract holder for seven image views that the constructor stores in final fields, in parameter
 * order, for GalleryGridBinding to pass up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ImageGridBinding extends Y.f_2 {

  public ImageGridBinding(DataBindingComponent _bindingComponent, View _root
    , ImageView firstImage, ImageView secondImage, ImageView thirdImage, ImageView fourthImage,
    ImageView fifthImage, ImageView sixthImage, ImageView seventhImage) {
    super(_bindingComponent, _root, 0);
      // Mapping by position: first to italicButton, second to uppercaseButton, third to
      // boldButton, fourth to alignCenter, fifth to alignStart, sixth to alignEnd, seventh to
      // underlineButton; reordering the parameters changes which view each field holds.
      this.italicButton = firstImage;
      this.uppercaseButton = secondImage;
      this.boldButton = thirdImage;
      this.alignCenter = fourthImage;
      this.alignStart = fifthImage;
      this.alignEnd = sixthImage;
      this.underlineButton = seventhImage;
  }
  public final ImageView italicButton;
  public final ImageView uppercaseButton;
  public final ImageView boldButton;
  public final ImageView alignCenter;
  public final ImageView alignStart;
  public final ImageView alignEnd;
  public final ImageView underlineButton;

}
