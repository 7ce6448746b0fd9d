/*
 * Looks up the city-search screen's views once, in the constructor, and exposes them as public
 * final fields. Several fields are aliases filled from a single lookup, so both names of a pair
 * hold the very same view object. The binding has no variables and observes nothing, so its
 * ViewDataBinding hooks are empty.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R;

/**
 * Binding of search_city (SearchCityActivity). The screen's callers name some views twice: the
 * query field (searchInput, searchEdit), the list of history or results (recyclerView, resultsList),
 * the empty state (emptyLayout, emptyState, emptyView) and the progress (progressBar, loadingView).
 */
public class SearchCityBinding extends ViewDataBinding {
  public final View backButton;
  public final EditText searchInput;
  public final EditText searchEdit;
  public final View searchButton;
  public final LinearLayout adContainer;
  public final TextView historyTitle;
  public final View clearButton;
  public final RecyclerView recyclerView;
  public final RecyclerView resultsList;
  public final View emptyLayout;
  public final View emptyState;
  public final View emptyView;
  public final ProgressBar progressBar;
  public final ProgressBar loadingView;

  public SearchCityBinding(@Nullable DataBindingComponent component, @NonNull View root) {
    // The 0 tells ViewDataBinding that this binding tracks no observable fields.
    super(component, root, 0);
    backButton = root.findViewById(R.id.search_back);
    // One lookup, with the same reference stored in both fields. The view must really be an
    // EditText, or the inferred cast throws when the binding is built.
    searchInput = searchEdit = root.findViewById(R.id.search_input);
    searchButton = root.findViewById(R.id.search_go);
    adContainer = root.findViewById(R.id.ad_container);
    historyTitle = root.findViewById(R.id.search_history_title);
    clearButton = root.findViewById(R.id.search_clear);
    // Both names refer to one RecyclerView, so setting an adapter through either one replaces the
    // adapter seen through the other.
    recyclerView = resultsList = root.findViewById(R.id.search_list);
    // Three names for one view: hiding it through any of them hides it for all three.
    emptyLayout = emptyState = emptyView = root.findViewById(R.id.search_empty);
    // A single ProgressBar behind both names, so showing or hiding it through either name affects
    // both.
    progressBar = loadingView = root.findViewById(R.id.search_progress);
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  /**
   * Returns false for any id, because this layout declares no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
