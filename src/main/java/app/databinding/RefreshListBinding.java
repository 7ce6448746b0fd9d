/*
 * Abstract holder for the views of a pull-to-refresh list screen. A subclass passes the back and
 * menu icons, the RecyclerView, the SmartRefreshLayout and two text views, and the constructor
 * stores them in public final fields. The zero given to super means no observable fields are
 * tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  public RefreshListBinding(Object _bindingComponent, View _root,
      ImageView backIcon, ImageView menuIcon, RecyclerView itemList,
      SmartRefreshLayout refreshLayout, TextView emptyText, TextView titleText) {
    // Arguments are positional: emptyText is the fifth and titleText the sixth, both of type
    // TextView, so swapping them would compile silently.
    super(_bindingComponent, _root, 0);
    this.backIcon = backIcon;
    this.emptyText = emptyText;
    this.itemList = itemList;
    this.menuIcon = menuIcon;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
  }

}
