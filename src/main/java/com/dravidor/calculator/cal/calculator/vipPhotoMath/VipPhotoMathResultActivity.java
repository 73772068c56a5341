/*
 * Evaluates recognized math text in the background and renders the resulting HTML in a WebView.
 * onCreate reads the "RecognizingResult" extra and starts a CalculateTask in "calculate" mode. Its
 * worker thread calls PhotoMathCalculator.calculate, and onPostExecute, on the main thread,
 * updates a stored use counter and passes the HTML to showResult. showResult wraps that HTML in a
 * jqMath page. The task is kept in a field so onDestroy can cancel it, and the three nested
 * checkers let an evaluator stop once that cancellation interrupts its thread.
 */
package com.dravidor.calculator.cal.calculator.vipPhotoMath;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.dravidor.CalApplication;
import com.dravidor.calculator.R;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jfcalc.BaseData;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jfcalc.Evaluator;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jmfp.ScriptAnalyzer;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma.AbstractExpr;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma.ExprAnalyzer;
import com.dravidor.calculator.cal.calculator.vipPhotoMath.Jsma.ExprParser;
import com.dravidor.calculator.utils.SpUtils;
import com.dravidor.utils.LogUtils;

import java.util.Date;
import java.util.Locale;

public class VipPhotoMathResultActivity extends AppCompatActivity {
    /**
     * Holds the most recent task; startCalculation replaces it on each call.
     */
    CalculateTask task;
    /**
     * Slot 0 holds the mode and slot 1 the HTML last passed to showResult.
     */
    private String[] results = new String[] { "", "" };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_photo_math_result);
        // The task is started before the WebView is configured. This works because onPostExecute
        // is posted to the main thread and cannot run until onCreate has returned.
        readExtras();
        setupWebView();

        findViewById(R.id.finash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void readExtras() {
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            String recognizingResult = extra.getString("RecognizingResult");
            extra.getString("RecognizingError");
            // The "calculate" mode used here passes true to PhotoMathCalculator and never swaps an
            // empty result for the no-expression message.
            startCalculation("calculate", recognizingResult);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A calculation still running is cancelled and interrupted, so it renders nothing into
        // this activity.
        if (task != null) {
            task.cancel(true);
        }
    }

    public void startCalculation(String theMode, String theData) {
        this.task = new CalculateTask(this);
        // The mode is assigned before execute because runCalculation reads it on the worker
        // thread.
        task.mode = theMode;
        task.execute(theData);
    }

    public void showResult(String theMode, String theData) {
        results[0] = theMode;
        results[1] = theData;
        WebView calculateShowWebView = this.findViewById(R.id.webviewSmartMathOutput);
        String res = results[1];
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Every occurrence of this placeholder token in the result becomes the absolute path of
        // the external storage root before the page is built.
        res = res.replace("SELECTED_STORAGE_PATH_UNIMATCH", path);
        String htmlStart =
                "<!DOCTYPE html>" +
                        "<html lang=\"en\" xmlns:m=\"http://www.w3.org/1998/Math/MathML\">" +
                        "<head>" +
                        "<meta charset=\"utf-8\">" +
                        "<link rel=\"stylesheet\" href=\"http://fonts.googleapis.com/css?family=UnifrakturMaguntia\">" +
                        "<link rel=\"stylesheet\" href=\"../mathscribe/jqmath-0.3.0.css\">" +
                        "<script src=\"../mathscribe/jquery-3.4.1.min.js\"></script>" +
                        "<script src=\"../mathscribe/jqmath-etc-0.3.0.min.js\"></script>" +
                        "<title></title>" +
                        "<style>" +
                        "p.quickhelp" +
                        "{" +
                        "width:100%;" +
                        "word-wrap:normal;" +
                        "}" +
                        "</style>" +
                        "</head>" +
                        "<body style=\"font-size:15pt;\">";

        String htmlEnd = "</body></html>";
        // This base URL puts the page inside android_asset/mathscribe, so the "../mathscribe/"
        // stylesheet and script links in the head resolve to the jqMath and jQuery files in the
        // assets.
        String urlStart = "file:///android_asset/mathscribe/index.html";
        String urlEnd = "";

        String htmlContent = htmlStart + res + htmlEnd;

        calculateShowWebView.loadDataWithBaseURL(urlStart, htmlContent, "text/html", "utf-8", urlEnd);
    }

    public void setupWebView() {
        WebView calculateShowWebView = this.findViewById(R.id.webviewSmartMathOutput);
        calculateShowWebView.setVerticalScrollBarEnabled(true);
        calculateShowWebView.setHorizontalScrollBarEnabled(true);
        WebSettings webSettings = calculateShowWebView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        // JavaScript must be on for the jQuery and jqMath scripts that typeset the formulas.
        webSettings.setJavaScriptEnabled(true);
        calculateShowWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true for every URL means a tapped link never navigates the WebView
                // away from the result page.
                return true;
            }
        });
        Log.d("History", "After set web view.");

    }

    /**
     * Static, so it holds no hidden reference to the outer activity; the activity it renders into
     * is passed to the constructor instead.
     */
    public static class CalculateTask extends AsyncTask<String, String, String> {
        public String mode = "";
        /**
         * Set to false in onPreExecute and to true in handleOutput once a result has been handled.
         */
        private boolean finished;
        private VipPhotoMathResultActivity activity;
        public String output = "";
        public long startTime = 0;

        public CalculateTask(VipPhotoMathResultActivity theActivity) {
            this.activity = theActivity;
        }

        @Override
        protected void onPreExecute() {
            this.finished = false;
        }

        @Override
        protected void onCancelled() {
        }

        @Override
        protected String doInBackground(String... theData) {
            return this.runCalculation(theData);
        }

        @Override
        protected void onPostExecute(String result) {
            // onPostExecute runs on the main thread, so handleOutput may touch views through
            // showResult.
            this.handleOutput(result);
        }

        protected String runCalculation(String... theData) {
            Context context = activity;
            if (context == null)
            {
                // With no activity, the application context is used so that string resources can
                // still be read.
                context = CalApplication.getAppContext();
            }

            output = "";
            // The start time is recorded even when the context check below returns null.
            startTime = new Date().getTime();
            if (context == null)
                return null;

            // Mode matching ignores case and surrounding spaces, so " Calculate " also matches.
            // Both modes fill the output field from calculateLines, but the value returned comes
            // from PhotoMathCalculator.
            if (mode.trim().equalsIgnoreCase("calculate")) {
                output = calculateLines(theData[0]);

                return PhotoMathCalculator.calculate(context, theData[0], true);
            } else if (mode.trim().equalsIgnoreCase("recognize-calculate")) {
                output = calculateLines(theData[0]);

                String res = PhotoMathCalculator.calculate(context, theData[0], false);
                // Only this mode replaces a null or empty result with a paragraph holding the
                // no_valid_expr_recognized text.
                if (res == null || res.length() == 0)
                    res = "<p>" + context.getString(R.string.no_valid_expr_recognized) + "</p>\n";

                return res;
            }

            // Any other mode returns null, and handleOutput then shows nothing.
            return null;
        }

        protected void handleOutput(String output) {
            // A result containing "&rArr;" counts as a use. Values 0 to 3 are incremented, so the
            // stored count never goes past 4.
            if (output != null && output.contains("&rArr;")) {
                int times = SpUtils.get(CalApplication.getAppContext(),
                        "KEY_SCANNING_USE_TIME", 0);
                if (times <= 3) {
                    SpUtils.put(CalApplication.getAppContext(),
                            "KEY_SCANNING_USE_TIME", times + 1);
                }
            }
            LogUtils.d("VipPhotoMathResultActiv", "jdoe onPostExecute strOutput=" + output);
            this.finished = true;
            // The result is rendered only when an activity is attached and the mode is one of the
            // two calculation modes. updateActivity runs in both branches.
            if (activity != null && (mode.trim().equalsIgnoreCase("calculate") || mode.trim().equalsIgnoreCase("recognize-calculate"))) {
                activity.showResult(mode, output);
                updateActivity(this.activity);
            } else {
                updateActivity(this.activity);
            }


        }

    }
    private static void updateActivity(VipPhotoMathResultActivity activity) {
    }

    public static class ScriptInterruptCheck extends ScriptAnalyzer.AbortChecker {
        @Override
        public boolean shouldAbort() {
            // Thread.isInterrupted reads the flag without clearing it, so later checks still see
            // the interrupt that cancel(true) sets.
            return Thread.currentThread().isInterrupted();
        }

        @Override
        public void abort() throws InterruptedException {
            // Throwing InterruptedException unwinds the running evaluation up to whatever catches
            // it.
            throw new InterruptedException();
        }
    }

    public static class JfcalcInterruptCheck extends Evaluator.AbortChecker {
        @Override
        public boolean shouldAbort() {
            // Same interrupt test as ScriptInterruptCheck, used with the Evaluator's AbortChecker
            // type.
            return Thread.currentThread().isInterrupted();
        }

        @Override
        public void abort() throws InterruptedException {
            throw new InterruptedException();
        }
    }

    public static class InterruptibleExprCheck extends AbstractExpr.AbortChecker {
        @Override
        public boolean shouldAbort() {
            // Same interrupt test, used with the AbortChecker type of AbstractExpr expressions.
            return Thread.currentThread().isInterrupted();
        }

        @Override
        public void abort() throws InterruptedException {
            throw new InterruptedException();
        }
    }

    public static String calculateLines(String str)
    {
        // Each line is handled on its own. For example, "1+2\n\nx" gives the parsed form of "1+2",
        // then skips the blank line, then gives the parsed form or the raw text of "x".
        String[] lines = str.split("\n");
        String str_out = "";
        for (int i=0; i<lines.length; i++)
        {
            String line = lines[i];
            line = line.trim();
            if (line.length() == 0)
                continue;

            if (line.toLowerCase(Locale.US).equals("help"))
            {
                // A bare "help" line, in any case, discards all output gathered so far and leaves
                // just "help" with no trailing newline.
                str_out = "help";
            }
            else if (line.length() >= 5 && line.substring(0, 5).toLowerCase(Locale.US).equals("help "))
            {
                // A "help <topic>" line also replaces earlier output. For example, "1+2\nHELP
                // sin" yields "help sin\n" because the topic is trimmed.
                str_out = "help " + line.substring(5).trim() + "\n";
            }
            else
            {
                BaseData.ParsePosition line_conf = new BaseData.ParsePosition();
                // Parsing starts at the first character of the trimmed line.
                line_conf.position = 0;
                ExprAnalyzer analyzer = new ExprAnalyzer();
                Object line_output = null;
                // 无法计算的行按原样输出
                try
                {
                    line_output = ExprParser.parse(line, line_conf);
                    // A successful parse appends the parsed expression's string form plus a
                    // newline.
                    str_out += line_output.toString() + "\n";
                }
                catch (Exception ex)
                {
                    str_out += line + "\n";
                }
            }
        }

        return str_out;
    }

}
