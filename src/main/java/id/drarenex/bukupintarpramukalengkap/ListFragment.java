/*
 * Shows a fixed list of topic titles and opens the matching PDF page when one is tapped. The
 * tapped row's position is passed as the int argument "key" to a new Pdf_sampleFragment, and that
 * fragment maps the key to an asset file. The new fragment then replaces the contents of
 * R.id.content and is pushed onto the back stack. The order of titles here must stay in step with
 * the key-to-file chain in Pdf_sampleFragment, because the position is the only thing the two
 * share.
 */
package id.drarenex.bukupintarpramukalengkap;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ListFragment extends Fragment {

    /**
     * Assigned in onCreateView and read again inside the click listener.
     */
    ListView listView;
    /**
     * The index in this array is the list position and becomes the "key" argument, so reordering
     * or inserting a title changes which PDF every later row opens.
     */
    String titles[] = new String[] {
            "1.About App",
            "2.Motto Gerakan Pramuka",
            "3.Gerakan Pramuka,Pramuka,Kepramukaan",
            "4.Makna Lambang Gerakan Pramuka",
            "5.Seragam Harian Pramuka Dewasa",
            "6.Penjelasan Umum Kepramukaan",
            "7.Tanda Kecakapan Umum",
            "8.Seragam Pramuka Penggalang",
            "9.Tanda Kecakapan Pramuka Garuda",
            "10.Tanda Kecakapan Khusus",
            "11.Nama Satuan Karya Pramuka",
            "12.Organisasi Gerakan Pramuka",
            "13.Ilmu Pengetahuan Pramuka",
            "14.Kompas dan Peta",
            "15.Pionering",
            "16.Menaksir",
            "17.Sandi Pramuka",
            "18.Semaphore",
            "19.Berkemah",
            "20.Pertolongan Pertama",
            "21.Tanda-tanda Alam",
            "22.Permainan Kim Baden Powell",
            "23.Anggaran Dasar 2019",
            "24.Anggaran Rumah Tangga 2019",
            "25.Macam Sandi Lengkap",
            "26.Scouting For Boys"
    };
    /**
     * The framework re-creates fragments through this public no-argument constructor, for example
     * after a configuration change.
     */
    public ListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        listView = view.findViewById(R.id.list);
        // simple_list_item_1 with text1 shows each string as one row, in array order, so row n
        // displays titles[n].
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, android.R.id.text1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                listView.getItemAtPosition(position);
                Pdf_sampleFragment secondFragment = null;
                Bundle bundlePdf = null;
                // Every branch stores the position itself as "key". For example, tapping
                // "15.Pionering" at position 14 stores key 14, which Pdf_sampleFragment turns into
                // "14.PIONERING.pdf". There are 26 titles, so positions 0 to 25 each have a branch
                // here.
                if (position == 0) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 0);
                } else if (position == 1) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 1);
                } else if (position == 2) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 2);
                } else if (position == 3) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 3);
                } else if (position == 4) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 4);
                } else if (position == 5) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 5);
                } else if (position == 6) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 6);
                } else if (position == 7) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 7);
                } else if (position == 8) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 8);
                } else if (position == 9) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 9);
                } else if (position == 10) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 10);
                } else if (position == 11) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 11);
                } else if (position == 12) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 12);
                } else if (position == 13) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 13);
                } else if (position == 14) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 14);
                } else if (position == 15) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 15);
                } else if (position == 16) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 16);
                } else if (position == 17) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 17);
                } else if (position == 18) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 18);
                } else if (position == 19) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 19);
                } else if (position == 20) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 20);
                } else if (position == 21) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 21);
                } else if (position == 22) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 22);
                } else if (position == 23) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 23);
                } else if (position == 24) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 24);
                } else if (position == 25) {
                    secondFragment = new Pdf_sampleFragment();
                    bundlePdf = new Bundle();
                    bundlePdf.putInt("key", 25);
                } else {
                    // Any position outside 0 to 25 leaves without navigating. Because of this,
                    // secondFragment and bundlePdf are never null when the lines below run.
                    return;
                }
                // The arguments must be set before the transaction is committed, since
                // Pdf_sampleFragment reads "key" in its onCreateView.
                secondFragment.setArguments(bundlePdf);
                // replace swaps out whatever R.id.content currently holds. addToBackStack(null)
                // lets the back button, and the home handling in Pdf_sampleFragment through
                // popBackStack, return to this list. commit schedules the change; it does not run
                // immediately.
                getFragmentManager().beginTransaction().replace(R.id.content, secondFragment).addToBackStack(null).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
            }
        });

        return view;
    }
}
