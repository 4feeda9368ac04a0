package com.fenmetec.mahabharat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;

import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.fragment.HomeFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import okhttp3.mockwebserver.RecordedRequest;

public class UploadFragmentTest extends AppTest {
    MainActivity activity;

    View openForm() {
        served.put("get_dharam_gyan", "[]");
        activity = start();
        ((ExpandableListView) activity.findViewById(R.id.menu_list)).performItemClick(null, 3, 0);
        settle();
        View form = activity.findViewById(R.id.container);
        String[] values = {"Ram", "ram@example.com", "5/03/1990", "06:30", "Ayodhya", "9876543210", "When is my lucky day?", "302001"};
        int[] ids = {R.id.etname, R.id.etemail, R.id.etdate, R.id.etTime, R.id.etBirthPalace, R.id.etmobile, R.id.etdescription, R.id.etPincode};
        for (int i = 0; i < ids.length; i++)
            field(form, ids[i]).setText(values[i]);
        return form;
    }

    static EditText field(View form, int id) {
        return (EditText) form.findViewById(id);
    }

    List<RecordedRequest> posts() {
        return requests.stream().filter(r -> r.getPath().equals("/add_post")).collect(Collectors.toList());
    }

    @Test
    public void eachBadFieldSetsItsErrorAndSendsNothing() throws Exception {
        View form = openForm();
        Object[][] cases = {{R.id.etname, "", "Please enter name"}, {R.id.etemail, "ram@example", "Invalid email"},
                {R.id.etmobile, "98765", "Please enter 10 digit number"}};
        for (Object[] bad : cases) {
            String good = field(form, (Integer) bad[0]).getText().toString();
            field(form, (Integer) bad[0]).setText((String) bad[1]);
            form.findViewById(R.id.btn_submit).performClick();
            assertEquals(bad[2], field(form, (Integer) bad[0]).getError().toString());
            field(form, (Integer) bad[0]).setText(good);
        }
        Thread.sleep(200);
        assertEquals(0, posts().size());
    }

    @Test
    public void filledFormWithAPickedDateIsPostedAndTheThankYouLeadsHome() throws Exception {
        served.put("add_post", "[]");
        View form = openForm();
        EditText date = field(form, R.id.etdate);
        date.setText("");
        long now = SystemClock.uptimeMillis();
        date.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, date.getRight() - 1, 5, 0));
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertEquals(0xFFE65100, picker.getAccentColor());
        picker.onDayOfMonthSelected(1990, 2, 5);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        assertEquals("5/03/1990", date.getText().toString());

        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, posts().size());
        String body = posts().get(0).getBody().readUtf8();
        for (String part : new String[]{"name=\"name\"\r\n\r\nRam\r\n", "name=\"email\"\r\n\r\nram@example.com\r\n",
                "name=\"mobile\"\r\n\r\n9876543210\r\n", "name=\"state\"\r\n\r\nBirth_palace Ayodhya\r\n", "name=\"pincode\"\r\n\r\n302001\r\n",
                "name=\"description\"\r\n\r\nASK Pandit Query Mahabharat 5/03/1990 06:30 When is my lucky day?\r\n"})
            assertTrue(part, body.replaceAll("Content-Type: [^\r]*\r\n|Content-Transfer-Encoding: [^\r]*\r\n", "").contains(part));

        ShadowDialog.getLatestDialog().findViewById(R.id.img_close).performClick();
        settle();
        assertEquals(HomeFragment.class, MainActivityTest.shown(activity).getClass());
    }

    @Test
    public void aTypedDateAndAnEmailOnAMultiPartDomainAreSent() throws Exception {
        served.put("add_post", "[]");
        View form = openForm();
        field(form, R.id.etemail).setText("Ram.Das@Mail.Example-1.co.in");
        form.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> "Done".equals(ShadowToast.getTextOfLatestToast()));
        String body = posts().get(0).getBody().readUtf8();
        assertTrue(body, body.contains("Ram.Das@Mail.Example-1.co.in") && body.contains("ASK Pandit Query Mahabharat 5/03/1990 06:30"));
    }
}
