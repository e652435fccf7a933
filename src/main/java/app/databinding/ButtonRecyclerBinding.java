/*
 * Abstract holder for a layout with two buttons and two RecyclerViews: the constructor passes the
 * root up with 0 and stores the four views for subclasses such as RecyclerScreenBinding, which
 * keep their own dirty flags.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ButtonRecyclerBinding extends Y.f_2 {

  public ButtonRecyclerBinding(DataBindingComponent _bindingComponent, View _root
    , Button firstButton, Button secondButton, RecyclerView firstList, RecyclerView secondList) {
    super(_bindingComponent, _root, 0);
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.firstList = firstList;
      this.secondList = secondList;
  }
  /**
   * Final and set only in the constructor, so a binding keeps the same four views for its whole
   * life.
   */
  public final Button firstButton;
  public final Button secondButton;
  public final RecyclerView firstList;
  public final RecyclerView secondList;

}
