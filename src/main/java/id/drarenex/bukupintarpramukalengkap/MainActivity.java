package id.drarenex.bukupintarpramukalengkap;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * The launcher: hosts ListFragment in R.id.content, and shows the action bar's home button that
 * Pdf_sampleFragment answers.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.content, new ListFragment()).commit();
        }
    }
}
