package com.fenmetec.mahabharat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.retrofit.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its launcher does, against the server at -Dserver (default
 * http://127.0.0.1:8080/), and prints what the screen shows. -Dopen=N then opens drawer section N,
 * and -Dopen=N.C season C of section N. Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        ApiClient.BASE_URL = System.getProperty("server", "http://127.0.0.1:8080/");
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        MainActivity activity = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        AppTest.settle();

        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.menu_list);
        ExpandableListAdapter sections = menu.getExpandableListAdapter();
        System.out.println("Drawer:");
        for (int g = 0; g < sections.getGroupCount(); g++) {
            System.out.println("  " + g + " " + text(sections.getGroupView(g, false, null, menu)));
            for (int c = 0; c < sections.getChildrenCount(g); c++)
                System.out.println("      " + g + "." + c + " " + text(sections.getChildView(g, c, false, null, menu)));
        }
        print(activity);

        String open = System.getProperty("open", "");
        if (!open.isEmpty()) {
            String[] at = open.split("\\.");
            int group = Integer.parseInt(at[0]);
            long packed = at.length > 1 ? ExpandableListView.getPackedPositionForChild(group, Integer.parseInt(at[1]))
                    : ExpandableListView.getPackedPositionForGroup(group);
            if (at.length > 1)
                menu.expandGroup(group);
            menu.performItemClick(null, menu.getFlatListPosition(packed), 0);
            AppTest.settle();
            print(activity);
        }
    }

    static String text(View row) {
        return ((TextView) row.findViewById(R.id.row_menu)).getText().toString();
    }

    /** How many items the lists and grids below the view hold. */
    static int rows(View view) {
        if (view instanceof AdapterView)
            return ((AdapterView<?>) view).getCount();
        if (view instanceof RecyclerView)
            return ((RecyclerView) view).getAdapter() == null ? 0 : ((RecyclerView) view).getAdapter().getItemCount();
        int rows = 0;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                rows += rows(((ViewGroup) view).getChildAt(i));
        return rows;
    }

    static void print(MainActivity activity) {
        System.out.println("Title: " + activity.getSupportActionBar().getTitle());
        for (String line : AppTest.texts(activity.findViewById(R.id.container)))
            System.out.println("  | " + line.replace("\n", "\n  | "));
        int rows = rows(activity.findViewById(R.id.container));
        if (rows > 0)
            System.out.println("  (" + rows + " rows or cells)");
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
}
