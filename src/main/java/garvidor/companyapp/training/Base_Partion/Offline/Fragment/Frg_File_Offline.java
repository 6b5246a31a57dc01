/*
 * Builds the list of one offline file tab. The activity first calls getId_type_course to set the
 * course and the type filter; onCreateView then inflates the list and calls initList, which reads
 * the course's files for the signed-in user from the local database, keeps those of the chosen
 * type and shows them. initList can be called again to refresh the tab once its view exists.
 */
package garvidor.companyapp.training.Base_Partion.Offline.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.BaseModel.Obj_File;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_File;
import garvidor.companyapp.training.Base_Partion.Offline.Adapter.Adapter_Offline_Files;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.R;

/**
 * A tab of Act_Offline_File: the user's downloaded files of the course, of one type (0 image,
 * 1 video, 2 voice, 3 pdf) or of all types, listed with Adapter_Offline_Files.
 */
public class Frg_File_Offline extends Fragment {
    private String uuid_course;
    /**
     * -1 means no type filter; any other value keeps only files whose getType() equals it.
     */
    private int type = -1;
    private RecyclerView rvList;
    private TextView tvNoitem;

    /**
     * Only stores the course and type; the list is read in initList, so calling this before the
     * view is created is enough for the first load.
     */
    public void getId_type_course(String uuid_course, int type, Act_Offline_File act) {
        this.uuid_course = uuid_course;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_recycler, container, false);
        rvList = view.findViewById(R.id.rvList);
        tvNoitem = view.findViewById(R.id.tvNoitem);
        tvNoitem.setText(R.string.no_file);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        initList();
        return view;
    }

    public void initList() {
        // Before onCreateView the list view does not exist yet, so a call at that point does
        // nothing and the list is filled when the view is built.
        if (rvList == null)
            return;
        DbAdapter dbAdapter = new DbAdapter(getActivity());
        dbAdapter.open();
        List<Obj_File> files = new ArrayList<>();
        // The query is limited to this course and to the uuid kept in shared preferences; with
        // type 2, a file of type 1 is skipped and one of type 2 is added, while with type -1 every
        // file is added.
        for (Obj_File file : dbAdapter.SELECT_LISTFile(uuid_course, new ClsSharedPreference(getActivity()).get_uuid()))
            if (type == -1 || file.getType() == type)
                files.add(file);
        dbAdapter.close();
        Adapter_Offline_Files adapter = new Adapter_Offline_Files(getActivity(), getActivity());
        adapter.setData(files);
        rvList.setAdapter(adapter);
        // The empty text, set to no_file in onCreateView, shows only when the filter left no file.
        tvNoitem.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
