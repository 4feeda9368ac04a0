/*
 * Collects a question form (name, email, date of birth, birth time, birth place, phone, question
 * text and pin code), checks it, and posts it to the server as a multipart HTTP request.
 * onCreateView binds the fields and opens a date picker when the icon on the right of the date
 * field is tapped, writing the picked date into that field. onClick checks the fields in a fixed
 * order and shows only the first error it finds; when every check passes it copies the trimmed
 * texts into the public *_value fields. It then either shows a no-connection dialog or starts
 * SyncUpdate_Profile, which reads those fields on a background thread and calls API_Upload_Post.
 * When the reply arrives it shows the server's message and, when the result code is "1", a
 * thank-you dialog whose close button returns to HomeFragment.
 */
package com.fenmetec.mahabharat.fragment;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.fenmetec.mahabharat.R;
import com.fenmetec.mahabharat.activities.MainActivity;
import com.fenmetec.mahabharat.retrofit.ApiClient;
import com.fenmetec.mahabharat.utilities.NetworkCheck;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class UploadFragment extends Fragment implements View.OnClickListener {
    Button submit;
    EditText name, phone, email, date, description, postal, time,birthplace;
    /**
     * Trimmed form values written in onClick just before the upload task starts; doInBackground
     * reads them, so they must be assigned before execute is called.
     */
    public String name_value, phone_value, email_value, description_value, date_value, time_value, pincode_value,birthPlace;
    Date date1 = null;

    String email_pttrn = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    private static final int GET_ADD_POST = 101;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_form, container, false);


        submit = (Button) view.findViewById(R.id.btn_submit);
        name = (EditText) view.findViewById(R.id.etname);
        phone = (EditText) view.findViewById(R.id.etmobile);
        email = (EditText) view.findViewById(R.id.etemail);
        time = (EditText) view.findViewById(R.id.etTime);
        date = (EditText) view.findViewById(R.id.etdate);
        birthplace = (EditText) view.findViewById(R.id.etBirthPalace);
        postal = (EditText) view.findViewById(R.id.etPincode);
        description = (EditText) view.findViewById(R.id.etdescription);

        submit.setOnClickListener(this);
        date.setOnTouchListener(new View.OnTouchListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getCompoundDrawables() returns left, top, right, bottom, so index 2 is the
                // right-hand icon; the layout must set one, because a missing icon leaves that
                // entry null.
                final int DRAWABLE_RIGHT = 2;

                // Open the date picker only when the right-hand drawable is tapped
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // getRawX is a screen coordinate compared with the view's right edge; with a
                    // right edge of 600 and a 48-pixel icon, only a release at x 552 or more opens
                    // the picker.
                    if (event.getRawX() >= date.getRight() - date.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()) {

                        // Today's date, used only as the picker's starting selection.
                        final Calendar dateD = Calendar.getInstance();
                        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {

                                        // monthOfYear is zero-based, so January to September (0 to
                                        // 8) get a leading zero; 5 March 2020 arrives as 2 and
                                        // becomes "5/03/2020". The day is never padded.
                                        if (monthOfYear < 9) {
                                            date_value = dayOfMonth + "/0" + (monthOfYear+1) + "/" + year;
                                        } else {
                                            date_value = dayOfMonth + "/" + (monthOfYear+1) + "/" + year;
                                        }

                                        // The dd/MM/yyyy parser still accepts an unpadded day such
                                        // as "5".
                                        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

                                        try {
                                            date1 = formatter.parse(date_value);
                                            String currentDate = formatter.format(new Date());
                                            Date date12 = formatter.parse(currentDate);
                                            if (monthOfYear < 9) {
                                                date_value = dayOfMonth + "/0" + (monthOfYear+1) + "/" + year;
                                            } else {
                                                date_value = dayOfMonth + "/" + (monthOfYear+1) + "/" + year;
                                            }
                                            // Reached only if parsing succeeded; a parse exception
                                            // is swallowed by the empty catch and leaves the field
                                            // text unchanged.
                                            date.setText(date_value);

                                        } catch (Exception e) {
                                        }
                                    }
                                };

                        // Month passed as Calendar's zero-based value, the same base the listener
                        // receives back.
                        DatePickerDialog dpd = DatePickerDialog.newInstance(  dateListener,dateD.get(Calendar.YEAR), dateD.get(Calendar.MONTH),
                                dateD.get(Calendar.DAY_OF_MONTH));
                        dpd.setAccentColor(getResources().getColor(R.color.headerColor));

                        // show() is given the activity's framework FragmentManager rather than the
                        // support one this fragment belongs to.
                        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
                        // Consuming the release keeps an icon tap from also reaching the EditText;
                        // returning false below leaves every other touch to normal editing.
                        return true;
                    }
                }

                return false;
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the first failing check sets an error per click. Errors are cleared only in the
        // date and time branches, so a field fixed earlier can keep its message.
        if (view == submit) {
            if (name.getText().toString().trim().equals("")) {
                name.setError("Please enter name");
            } else if (email.getText().toString().trim().equals("")) {

                email.setError("Please enter email");
            } else if (!email.getText().toString().matches(email_pttrn)) {
                email.setError("Invalid email");
            } else if (date.getText().toString().trim().equals("")) {
                date.setError("Please enter Date of birth");
                email.setError(null);
            }
            else if (time.getText().toString().trim().equals("")){
                date.setError(null);
                time.setError("Please enter correct Birth Time");
            }
            else if(birthplace.getText().toString().trim().equals("")){
                birthplace.setError("Please enter Birth Place");
            }

            else if (phone.getText().toString().trim().equals("")) {
                phone.setError("Please enter contact number");
            } else if (phone.getText().toString().trim().length() < 10) {
                phone.setError("Please enter 10 digit number");
            } else if (description.getText().toString().trim().equals("")) {
                description.setError("Please enter your Question");
            }
            else if (postal.getText().toString().trim().equals("")) {
                postal.setError("Please enter Pin code");
            } else {
                // The field's text is sent as the date, whether picked or typed.
                date_value = date.getText().toString().trim();
                name_value = name.getText().toString().trim();
                phone_value = phone.getText().toString().trim();
                email_value = email.getText().toString().trim();
                pincode_value = postal.getText().toString().trim();
                birthPlace = birthplace.getText().toString().trim();
                description_value = description.getText().toString().trim();
                time_value = time.getText().toString().trim();

                // Without a reported connection, a dismiss-only dialog is shown and nothing is
                // sent; the copied values stay in the fields.
                if (!NetworkCheck.IsConnected(getActivity())) {

                    final AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();

                    alertDialog.setMessage("Please check your internet connection");
                    alertDialog.setIcon(android.R.drawable.stat_sys_warning);

                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            alertDialog.dismiss();
                        }
                    });
                    alertDialog.show();
                } else {

                    // The string argument is not read by doInBackground; the task takes its data
                    // from the fields assigned above.
                    new SyncUpdate_Profile().execute("");
                }

            }
        }
    }


    /**
     * An inner, non-static class, so it can read the fragment's *_value fields and call
     * getActivity() and getResources().
     */
    class SyncUpdate_Profile extends AsyncTask<String, Integer, Boolean> {

        ProgressDialog dialog;
        /**
         * Written by doInBackground on the worker thread and read by onPostExecute on the UI
         * thread; AsyncTask runs these two in that order.
         */
        JSONObject respnce;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();


            dialog = new ProgressDialog(getActivity());
            dialog.setMessage(getResources().getString(R.string.loading_msg));
            dialog.show();
            // Not cancelable, so the user stays on the form until onPostExecute dismisses it.
            dialog.setCancelable(false);


        }

        @Override
        protected Boolean doInBackground(String... params) {

            // An empty string is passed for the image argument. Any failure inside the call comes
            // back as null rather than as an exception.
            respnce = API_Upload_Post(name_value, phone_value, email_value, description_value, "", date_value, time_value, pincode_value, birthPlace);
            try {

                // Adds a one-second pause after the reply before onPostExecute runs.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();

            }


            // The Boolean result is not read by onPostExecute, which works only from respnce.
            return null;


        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            dialog.dismiss();

            try {
                // respnce is null when the request or JSON parse failed; the exception is caught
                // and the user is asked to check the connection.
                JSONObject jj = respnce.getJSONObject("data");

                // The reply must look like {"data":{"message":...,"resultCode":...}}. A missing
                // key throws a JSONException that is caught below like a failed request.
                String message = jj.getString("message");
                // Only the result code "1", in any case, counts as success; any other code only
                // shows the server's message.
                if (jj.getString("resultCode").equalsIgnoreCase("1")) {
                    Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();

                    // A full-screen translucent dialog without a title bar.
                    final Dialog thank_you = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    thank_you.setContentView(R.layout.thankyouorder);
                    thank_you.show();
                    ImageView close = (ImageView) thank_you.findViewById(R.id.img_close);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            thank_you.dismiss();
                            ((MainActivity)getActivity()).replaceFragment(new HomeFragment());
                        }
                    });

                } else {
                    Toast.makeText(getActivity(), "" + message, Toast.LENGTH_SHORT).show();

                }

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), getString(R.string.connection), Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Blocks on network I/O, so it must run off the main thread, as doInBackground does. It
     * returns null if any step throws or the response has no body.
     */
    public static JSONObject API_Upload_Post(String name, String phone, String email, String desc, String image, String date, String time, String pincode,String birthPlace) {
        HttpPost httppost;
        HttpResponse response;
        JSONObject jo = null;

        try {
            HttpClient httpclient = new DefaultHttpClient();
            httppost = new HttpPost(ApiClient.BASE_URL + "add_post");

            // Parts are added as plain string bodies. BROWSER_COMPATIBLE mode formats the
            // multipart headers the way a browser form post does.
            MultipartEntity reqEntity = new MultipartEntity(
                    HttpMultipartMode.BROWSER_COMPATIBLE);


            // An empty profile_image part is always sent.
            reqEntity.addPart("profile_image", new StringBody(""));
            reqEntity.addPart("name", new StringBody(name));
            reqEntity.addPart("email", new StringBody(email));
            reqEntity.addPart("mobile", new StringBody(phone));
            reqEntity.addPart("description", new StringBody("ASK Pandit Query Mahabharat " + date + " " + time + " " + desc));
            // This part and most of the parts below carry fixed text whatever the user typed; only
            // name, email, mobile, description, state and pincode come from the form.
            reqEntity.addPart("address", new StringBody("jaipur"));
            reqEntity.addPart("latitude", new StringBody("12.09993"));

            reqEntity.addPart("longitude", new StringBody("85.3993"));

            reqEntity.addPart("city_id", new StringBody("0"));

            reqEntity.addPart("city", new StringBody("jaipur"));

            reqEntity.addPart("state_id", new StringBody("0"));

            // The birth place travels in the state part with a prefix, for example "Birth_palace
            // Pune".
            reqEntity.addPart("state", new StringBody("Birth_palace "+birthPlace));

            reqEntity.addPart("country_id", new StringBody("0"));

            reqEntity.addPart("country", new StringBody("INDIA"));

            reqEntity.addPart("pincode", new StringBody(pincode));
            reqEntity.addPart("landmark", new StringBody("jaipur"));
            reqEntity.addPart("gcm_id", new StringBody("47733737"));
            reqEntity.addPart("device_id", new StringBody("238329929"));


            httppost.setEntity(reqEntity);
            response = httpclient.execute(httppost);
            HttpEntity r_entity = response.getEntity();
            Log.v("HI", "entity  " + r_entity);
            if (r_entity != null) {
                InputStream is;
                // A missing Content-Encoding header gives null, which matches neither branch
                // below, so the raw stream is read.
                String encoding = r_entity.getContentEncoding() == null ? null : r_entity.getContentEncoding().getValue();
                if ("gzip".equals(encoding)) {
                    is = new GZIPInputStream(r_entity.getContent());
                } else if ("deflate".equals(encoding)) {
                    is = new InflaterInputStream(r_entity.getContent());
                } else {
                    is = r_entity.getContent();
                }


                // InputStreamReader without a charset uses the platform default to decode the
                // bytes.
                BufferedReader rd = new BufferedReader(
                        new InputStreamReader(is));

                String line, result = "";

                if (rd != null) {

                    // readLine drops the line breaks, so the lines are joined without separators;
                    // that still gives valid JSON text.
                    while ((line = rd.readLine()) != null) {
                        result += line;
                    }
                    rd.close();
                }
                httpclient.getConnectionManager().shutdown();
                Log.v("HI", "J  string" + result);

                // Throws if the text is not a JSON object; the catch below then leaves jo as null.
                jo = new JSONObject(result);

            }

        } catch (Exception e) {
            e.printStackTrace();

        }

        return jo;
    }


}
