package app.click;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingDecorationTest {

    @Test
    public void twoColumnGridSplitsTheGapAndSpacesRowsAfterTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        GridLayoutManager layout = new GridLayoutManager(context, 2);
        list.setLayoutManager(layout);
        list.addItemDecoration(new GridSpacingDecoration(10));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                item.setLayoutParams(new RecyclerView.LayoutParams(100, 100));
                return new RecyclerView.ViewHolder(item) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 4;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 1000);

        View first = layout.findViewByPosition(0);
        View second = layout.findViewByPosition(1);
        View fourth = layout.findViewByPosition(3);
        assertEquals(0, layout.getLeftDecorationWidth(first));
        assertEquals(5, layout.getRightDecorationWidth(first));
        assertEquals(0, layout.getTopDecorationHeight(first));
        assertEquals(5, layout.getLeftDecorationWidth(second));
        assertEquals(0, layout.getRightDecorationWidth(second));
        assertEquals(10, layout.getTopDecorationHeight(fourth));
    }
}
