/*
 * Collects feedback text and pictures, each picture a PhotoState shown by PhotoAdapter in a grid.
 * A picked picture goes through compressAndUpload and then upload, and the upload presenter
 * reports back through uploadSuc or showUpFailed, which find the entry by its path and set its
 * state. The adapter calls back through onTakePhotoClick, remove and reUpload. Send gathers the
 * URLs of pictures in the success state and passes them with the text to AddSuggestionPresenter;
 * publishSuccess closes the screen.
 */
package com.sollalia.teacher.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import com.sollalia.teacher.R;
import com.sollalia.teacher.adapter.PhotoAdapter;
import com.sollalia.teacher.base.CustomActivity;
import com.sollalia.teacher.bean.PhotoState;
import com.sollalia.teacher.bean.SuggestionBean;
import com.sollalia.teacher.mvp.suggestion.AddSuggestionContract;
import com.sollalia.teacher.mvp.suggestion.AddSuggestionPresenter;
import com.sollalia.teacher.mvp.uploadimg.UploadContract;
import com.sollalia.teacher.mvp.uploadimg.UploadPresenter;
import com.sollalia.teacher.utils.RootUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import id.zelory.compressor.Compressor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Feedback: a text and up to nine pictures, each compressed and uploaded as soon as it is picked.
 * Send posts the text with the paths of the uploaded pictures.
 */
public class SuggestionActivity extends CustomActivity implements UploadContract.IUploadView, AddSuggestionContract.IView, PhotoAdapter.Callback {
    private EditText etMsg;
    /**
     * This list is handed to the adapter. The path set before upload is the key that ties
     * presenter callbacks to an entry, so entries sharing a path change together.
     */
    private List<PhotoState> photos = new ArrayList<>();
    private PhotoAdapter adapter;
    private UploadPresenter uPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
        etMsg = findViewById(R.id.et_msg);
        adapter = new PhotoAdapter(this, photos, this);
        ((GridView) findViewById(R.id.gv_photo)).setAdapter(adapter);
        uPresenter = new UploadPresenter(this);
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pictures still uploading or failed are not sent
                List<String> urls = new ArrayList<>();
                for (PhotoState photo : photos) {
                    if (photo.getState() == PhotoAdapter.STATE_SUCCESS_UP) {
                        urls.add(photo.getUrl());
                    }
                }
                SuggestionBean bean = new SuggestionBean();
                bean.setContent(etMsg.getText().toString());
                // The URLs of all uploaded pictures, possibly none, are passed as one parameter
                // built by data2Param.
                bean.setPictures(RootUtils.data2Param(urls));
                new AddSuggestionPresenter(SuggestionActivity.this).add(bean);
            }
        });
    }

    @Override
    public void onTakePhotoClick() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        intent.putExtra("select_count_mode", 1);
        // Caps the total at nine: with 4 pictures already listed, the picker allows 5 more.
        intent.putExtra("max_select_count", 9 - photos.size());
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            // Each returned path becomes a new entry in the uploading state at once, before
            // compression ends, so the grid shows it straight away.
            for (String path : data.getStringArrayListExtra("select_result")) {
                PhotoState photo = new PhotoState();
                photo.setOriginPath(path);
                photo.setState(PhotoAdapter.STATE_UPING);
                photos.add(photo);
                compressAndUpload(photo);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A picture that cannot be compressed is uploaded as it is.
     */
    private void compressAndUpload(final PhotoState photo) {
        // Compression runs on the io scheduler and its result is delivered on the main thread, so
        // upload and the adapter update run there.
        new Compressor(this)
                .compressToFileAsFlowable(new File(photo.getOriginPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // The compressed file's path replaces the origin path as the key that
                        // later upload callbacks are matched against.
                        photo.setPath(file.getPath());
                        upload(photo);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // When compression fails, the original path becomes the key and the
                        // picture is still uploaded.
                        photo.setPath(photo.getOriginPath());
                        upload(photo);
                    }
                });
    }

    private void upload(PhotoState photo) {
        // Resetting the state to uploading also covers reUpload after a failure.
        photo.setState(PhotoAdapter.STATE_UPING);
        adapter.notifyDataSetChanged();
        uPresenter.uploadImg("CMK12_", photo.getPath(), false);
    }

    @Override
    public void remove(int index) {
        // The index must lie within the list, or remove throws IndexOutOfBoundsException.
        photos.remove(index);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void reUpload(String path) {
        for (PhotoState photo : photos) {
            // Matches on the upload path, not the origin path, and uploads every entry with that
            // path again.
            if (path.equals(photo.getPath())) {
                upload(photo);
            }
        }
    }

    /**
     * tag is the local path that was uploaded.
     */
    @Override
    public void uploadSuc(String imgPath, String tag) {
        for (PhotoState photo : photos) {
            // A tag that matches no entry, such as that of a removed picture, changes nothing.
            if (tag.equals(photo.getPath())) {
                photo.setUrl(imgPath);
                photo.setState(PhotoAdapter.STATE_SUCCESS_UP);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showUpFailed(String errorMsg, String tag) {
        for (PhotoState photo : photos) {
            if (tag.equals(photo.getPath())) {
                // Failed entries keep their path, so reUpload can find them again.
                photo.setState(PhotoAdapter.STATE_FAILED_UP);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void publishSuccess() {
        Toast.makeText(this, R.string.thanks_feedback, Toast.LENGTH_SHORT).show();
        hideWait();
        finish();
    }

    @Override
    public void showError(String message) {
        // Errors only show a toast; the screen stays open so the text can be sent again.
        showToast(message);
    }

    @Override
    public void showNetFailed(String message) {
        showToast(message);
    }
}
