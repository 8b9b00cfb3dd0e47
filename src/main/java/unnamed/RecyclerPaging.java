/*
 * Attaches a scroll listener that calls onNextPage when the scroll state changes while the last
 * visible position lies within count items of the adapter's end. Each call adds another listener,
 * and none is ever removed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerPaging {

    private RecyclerPaging(){

    }

    public static void setOnNextPageListener(
        @NonNull RecyclerView recyclerView,
        int count,
        @NonNull OnNextPageListener listener){

        recyclerView.addOnScrollListener(
            new RecyclerView.OnScrollListener(){

                @Override
                public void onScrollStateChanged(
                    RecyclerView recyclerView,
                    int newState){

                    // Runs on every state change, whether dragging, settling or idle, so one fling
                    // near the end can fire several times. Only LinearLayoutManager and its
                    // subclasses are checked; other managers never trigger.
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    int totalItemCount = recyclerView.getAdapter().getItemCount();

                    boolean handled = false;

                    if (manager instanceof LinearLayoutManager){

                        LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();

                        // Example: with 20 items and count 5, the check triggers once position 15
                        // is visible. With count 0 it never triggers, because the last position is
                        // at most total minus one.
                        if (lastVisiblePos>= totalItemCount - count){
                            handled = true;
                        }

                    }

                    if (handled){
                        listener.onNextPage();
                    }
                }
            }
        );
    }

    public interface OnNextPageListener {

        void onNextPage();
    }
}
