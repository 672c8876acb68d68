/*
 * Edits a notebook's name, cover picture and review settings, or creates a new notebook when the
 * intent's "new" extra is true. initViews loads the notebook and builds three setting cells. The
 * cover comes from the camera or the gallery, through the action sheet, onItemClick and
 * onActivityResult. onSaveClick copies the form back into the notebook and updates its row. A new
 * notebook is created up front by ReviewDbHelper.createNotebook, so onCancelClick deletes it
 * again.
 */
package com.lannono.kiyimemo.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.example.my.mycamera.camerapart.imaging.ImageUtils;
import com.lannono.kiyimemo.MyApp;
import com.lannono.kiyimemo.R;
import com.lannono.kiyimemo.db.ReviewDbHelper;
import com.lannono.kiyimemo.db.entity.Notebook;
import com.lannono.kiyimemo.mutil.BitmapDecoder;
import com.lannono.kiyimemo.mutil.ImagePicker;
import com.lannono.kiyimemo.mutil.IntentNavigator;
import com.lannono.kiyimemo.mutil.UiHelper;
import com.lannono.kiyimemo.mutil.picker.option.MemoryStrengthPicker;
import com.lannono.kiyimemo.mutil.picker.date.StartDatePicker;
import com.my.widget.myuitableview.UITCell;
import com.my.widget.myuitableview.UITContainer;
import com.my.widget.titlebar.TitleBar;

import java.io.File;
import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_edit_note_book)
public class EditNoteBookActivity extends ActionBarActivity implements OnItemClickListener {
     @ViewById(R.id.edit_note_et1)
     EditText nameEditText;
     @ViewById(R.id.uitContainer1)
     UITContainer tableContainer;
     @ViewById(R.id.edit_note_iv1)
     ImageView imageView;

     TitleBar titleBar;
     Notebook noteBook;
    /**
     * Stays null until onActivityResult decodes a picked or captured image; onSaveClick writes
     * image bytes only when it is set.
     */
    Bitmap coverBitmap;

    private boolean isNew;
    private UITCell autoReviewCell;
    private UITCell strengthCell;
    private UITCell deadlineCell;
    /**
     * Fixed file for camera captures. onItemClick removes any old copy first, and onActivityResult
     * reads it back unless the result came from the gallery request.
     */
    String tempImagePath = MyApp.getCoverDir() + File.separator + "temp.jpg";


    @AfterViews
     public void initViews() {
         titleBar = new TitleBar(this, "取消", "", "完成", false);
         TitleBar.setStatusBarColorRes(this, R.color.color_blue);
         imageView.setOnClickListener(EditImageClickListener.create(this));

         // Defaults to false, so an intent without the extra edits the notebook it carries.
         isNew = getIntent().getBooleanExtra("new", false);
         if (isNew) {
             // A notebook that is being created has nothing to delete yet, so the delete button is
             // hidden.
             findViewById(R.id.edit_note_btn_delete).setVisibility(View.GONE);
             noteBook = ReviewDbHelper.createNotebook();
             titleBar.titleText.setText("新建");
         } else {
             noteBook = IntentNavigator.getNotebookFromActivity(this);
             titleBar.titleText.setText("编辑");
         }
         MyApp.showPhoto(noteBook, imageView);
         nameEditText.setText(noteBook.getName());

       // onSaveClick reads these back: autoReviewCell as a boolean, strengthCell as an int, and
       // deadlineCell as a long.
       autoReviewCell = UiHelper.addAutoImportSwitchWithState(tableContainer, ReviewDbHelper.shouldReview(noteBook), null).setIconVisible(false);
        strengthCell = new MemoryStrengthPicker(this, tableContainer, ReviewDbHelper.notebookExpectStrength(noteBook));
        deadlineCell = new StartDatePicker(this, tableContainer, ReviewDbHelper.notebookDeadline(noteBook));

        /*渲染*/
        tableContainer.addItem(autoReviewCell).addItem(deadlineCell).addItem(strengthCell).render();
    }

     @Override
     public void onItemClick(Object o, int position) {
         // Any earlier temp photo is deleted and the cover folder is created if needed, even when
         // the sheet was dismissed.
         File photo = new File(tempImagePath);
         if (photo.exists()) {
             photo.delete();
         }
         if (!photo.getParentFile().exists()) {
             photo.getParentFile().mkdirs();
         }
         // Positions follow the sheet's item order in onIvClick: 0 is the camera, 1 is the
         // gallery, and any other position starts nothing.
         if (position == 0) {
             ImagePicker.captureImage(this, tempImagePath);
         } else if (position == 1) {
             ImagePicker.pickImage(this);
         }
     }

     @Click(R.id.edit_note_btn_delete)
     public void onDeleteClick() {
         // The confirmation is handled by NoteBookDeleteCallback, which deletes the notebook and
         // opens the main screen.
         new AlertView("删除", "确定要删除该笔记本?", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, new NoteBookDeleteCallback(this)).a(true).e();
     }

     @Click(R.id.title_bar_left_tv)
     public void onCancelClick() {
         // Only a new notebook is removed; an existing one is not touched by this method.
         if (isNew) {
             ReviewDbHelper.deleteNotebook(noteBook);
         }
         setResult(RESULT_CANCELED);
         finish();
     }

     @Click(R.id.title_bar_right_tv)
     public void onSaveClick() {
         // The name is stored exactly as typed, even when empty.
         String name = nameEditText.getText().toString();
         noteBook.setName(name);
         if (coverBitmap != null) {
             noteBook.saveImage(ImageUtils.toJpegBytes(coverBitmap));
         }
         // The switch's boolean is stored as 1 for on and 0 for off.
         noteBook.setAutoInReview(autoReviewCell.getBooleanTag()?1:0);
         noteBook.setExpectStrength(strengthCell.getIntTag());
         noteBook.setDeadline(deadlineCell.getLongTag());

         // A failed update is logged, and the activity returns RESULT_CANCELED, not RESULT_OK.
         try {
             ReviewDbHelper.notebookDao().update(noteBook);
             setResult(RESULT_OK);
         } catch (SQLException e) {
             Log.e("AAA", "更新notebook失败" + e.toString());
         }
         // Runs whether or not the update succeeded.
         finish();
     }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         super.onActivityResult(requestCode, resultCode, data);
         // A cancelled camera or gallery result leaves the current cover and coverBitmap
         // unchanged.
         if (resultCode == RESULT_OK) {
             // 6181: picked from the gallery, otherwise the photo was taken into the temp file
             String path = (requestCode == 6181) ? ImagePicker.getImagePath(this, data) : tempImagePath;
             // The image is decoded at a sample size fitted to the ImageView's current width and
             // height.
             coverBitmap = BitmapDecoder.decodeSampled(path, imageView.getWidth(), imageView.getHeight());
             imageView.setImageBitmap(coverBitmap);
             // The photo is stored through MyApp right away, separately from the bytes onSaveClick
             // writes later.
             MyApp.savePhoto(noteBook, coverBitmap);
         }
     }

     /**
      * The sheet's choice comes back through this activity's onItemClick(Object, int).
      */
     public void onIvClick(View view) {
         /*view 为ImageView*/
         new AlertView(null, null, "取消", null, new String[]{"拍摄", "从相册选择"}, this, AlertView.Style.ActionSheet, this).e();
     }
 }
