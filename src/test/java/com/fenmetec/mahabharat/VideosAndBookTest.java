package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.activities.Receipe_DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class VideosAndBookTest extends AppTest {

    @Test
    public void seasonShowsItsEpisodesAndAClickPlaysOne() {
        served.put("get_seasons_episodes", "[[{\"season_name\":\"Adi Parva\",\"episodes\":["
                + "{\"episode_name\":\"Birth of Bhishma\",\"episode_video_link\":\"bhishma0001\"},"
                + "{\"episode_name\":\"Game of Dice\",\"episode_video_link\":\"dice0000001\"}]}],[]]");
        MainActivity activity = start();
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.menu_list);
        menu.expandGroup(0);
        menu.performItemClick(null, 1, 0);
        settle();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("Birth of Bhishma", "Game of Dice"), texts(grid));

        grid.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Receipe_DetailActivity.class.getName(), played.getComponent().getClassName());
        Receipe_DetailActivity player = Robolectric.buildActivity(Receipe_DetailActivity.class, played).setup().get();
        assertEquals("Game of Dice", player.getTitle());
        WebView video = (WebView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://www.youtube.com/embed/dice0000001", shadowOf(video).getLastLoadedUrl());
    }

    @Test
    public void bookListsServedChaptersThenReadsThemFromTheCache() {
        served.put("get_epis_chapters", "[{\"chapter_name\":\"Adi Parva\",\"chapter_text\":\"The beginning.\"},"
                + "{\"chapter_name\":\"Sabha Parva\",\"chapter_text\":\"The assembly hall.\"}]");
        MainActivity activity = start();
        ExpandableListView menu = (ExpandableListView) activity.findViewById(R.id.menu_list);
        for (int opening = 0; opening < 2; opening++) {
            menu.performItemClick(null, 2, 0);
            settle();
            assertEquals(Arrays.asList("Adi Parva", "The beginning.", "Sabha Parva", "The assembly hall."),
                    texts(activity.findViewById(R.id.list)));
        }
        assertEquals(1, requests.stream().filter(r -> r.getPath().startsWith("/get_epis_chapters")).count());
    }
}
