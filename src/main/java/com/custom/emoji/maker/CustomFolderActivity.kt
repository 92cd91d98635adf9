/*
 * Shows a Compose screen of custom emoji folders and lets the user create, rename and delete them
 * through bottom popups. PageContent keeps two remembered states, popupState and currentFolder,
 * and hands both to CustomFolderPageContent; popupState picks which popup is drawn and
 * currentFolder is the folder that rename and delete act on. Create and rename run their file work
 * on the IO dispatcher and toggle the isShowLoading flag, which Loading reads to cover the screen
 * until the work finishes. ListContent draws rows from the customEmojiFolders LiveData in
 * EmojiFileUtils, and most user actions are reported through EmojiLog.logEvent.
 */
package com.custom.emoji.maker

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.ui.EditFolderNamePopup
import com.custom.emoji.maker.ui.FullImeScreenPopup
import com.custom.emoji.maker.ui.FullScreenPopup
import com.custom.emoji.maker.ui.GreenBackgroundPage
import com.custom.emoji.maker.ui.GreenButton
import com.custom.emoji.maker.ui.HomeFolderListItem
import com.custom.emoji.maker.ui.theme.TextBlack
import com.custom.emoji.maker.utils.EmojiFileUtils
import com.custom.emoji.maker.utils.EmojiLog
import com.custom.emoji.maker.utils.noRippleClickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomFolderActivity : ComponentActivity() {
    /**
     * Compose state kept on the activity rather than inside a composable, so the coroutines
     * launched from onConfirm can set it and Loading recomposes when it changes. It is set to true
     * before each IO job starts and back to false on Main after that job's file call returns.
     */
    var isShowLoading by mutableStateOf(false)

    /**
     * Only one popup is shown at a time; NONE means no popup is shown.
     */
    enum class PopupState {
        NONE,
        CREATE_FOLDER,
        FOLDER_MENU,
        RENAME_FOLDER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent { PageContent() }
        // The show event is logged on every onCreate, so it is also logged each time the activity
        // is recreated.
        EmojiLog.logEvent("create_page", "action" to "show")
    }

    @Composable
    fun PageContent() {
        // These states survive recomposition but not recreation of the activity, so after
        // recreation no popup is open and no folder is selected. While currentFolder is null,
        // rename and delete do nothing to any file.
        var popupState = remember { mutableStateOf(PopupState.NONE) }
        var currentFolder = remember { mutableStateOf<EmojiFolderBean?>(null) }
        GreenBackgroundPage {
            Box(modifier = Modifier.fillMaxSize()) {
                CustomFolderPageContent(this@CustomFolderActivity, popupState, currentFolder)
            }
        }

        // Loading composes nothing unless isShowLoading is true.
        Loading()

        // Create and rename share one edit popup and differ only in the bean passed in and in the
        // event names logged; the menu uses a separate popup.
        when (popupState.value) {
            PopupState.CREATE_FOLDER, PopupState.RENAME_FOLDER -> {
                FullImeScreenPopup(
                    {
                        // Tapping outside the popup logs a cancel event under the name for the
                        // current state, then closes the popup.
                        if (popupState.value == PopupState.CREATE_FOLDER) {
                            EmojiLog.logEvent("create_page/create_dialog_show", "action" to "cancel")
                        } else if (popupState.value == PopupState.RENAME_FOLDER) {
                            EmojiLog.logEvent("create_page/rename_dialog_show", "action" to "cancel")
                        }
                        popupState.value = PopupState.NONE
                    }
                ) {
                    // The bean is null when creating and is the selected folder when renaming. A
                    // blank or whitespace-only name makes onConfirm return before anything else
                    // runs, so the popup stays open. With any other name, the state is set to NONE
                    // at the end of onConfirm, whichever branch ran.
                    EditFolderNamePopup(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onDismiss = {
                            if (popupState.value == PopupState.CREATE_FOLDER) {
                                EmojiLog.logEvent("create_page/create_dialog_show", "action" to "cancel")
                            } else if (popupState.value == PopupState.RENAME_FOLDER) {
                                EmojiLog.logEvent("create_page/rename_dialog_show", "action" to "cancel")
                            }
                            popupState.value = PopupState.NONE
                        },
                        onConfirm = { text ->
                            if (text.isBlank()) return@EditFolderNamePopup
                            if (popupState.value == PopupState.CREATE_FOLDER) {
                                isShowLoading = true
                                // The folder write runs on the IO dispatcher. The loading flag is
                                // cleared and the toast shown on Main only after createNewFolder
                                // returns. The dialog itself closes right away, because popupState
                                // is reset below without waiting for this job.
                                CoroutineScope(Dispatchers.IO).launch {
                                    EmojiFileUtils.createNewFolder(text)
                                    CoroutineScope(Dispatchers.Main).launch {
                                        isShowLoading = false
                                        Toast.makeText(
                                            this@CustomFolderActivity,
                                            getString(R.string.folder_success), Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                                EmojiLog.logEvent(
                                    "create_page/create_dialog_show", "action" to "submit"
                                )
                            } else if (popupState.value == PopupState.RENAME_FOLDER) {
                                isShowLoading = true
                                // The folder is captured here, so the IO job and the log use the
                                // same path and old title even if currentFolder changes before the
                                // job runs.
                                currentFolder.value?.let { folder ->
                                    CoroutineScope(Dispatchers.IO).launch {
                                        // The folder is located by its path, and the typed text is
                                        // passed as the new name.
                                        EmojiFileUtils.renameFolder(folder.folderPath, text)
                                        CoroutineScope(Dispatchers.Main).launch {
                                            isShowLoading = false
                                            Toast.makeText(
                                                this@CustomFolderActivity,
                                                R.string.renamed_successfully,
                                                Toast.LENGTH_SHORT,
                                            ).show()
                                        }
                                    }
                                    // This log is written as soon as the job is launched, so it
                                    // records the old title and the new name before the rename has
                                    // finished.
                                    EmojiLog.logEvent(
                                        "create_page/rename_dialog_show",
                                        "action" to "submit",
                                        "old_name" to folder.title,
                                        "folder_name" to text
                                    )
                                }
                            }
                            popupState.value = PopupState.NONE
                        },
                        bean = if (popupState.value == PopupState.CREATE_FOLDER) null else {
                            currentFolder.value
                        }
                    )
                }
            }

            // This menu acts on currentFolder, which must already be set when the state becomes
            // FOLDER_MENU.
            PopupState.FOLDER_MENU -> {
                FullScreenPopup(
                    {
                        if (popupState.value == PopupState.FOLDER_MENU) {
                            // Dismissing by tapping outside logs a cancel event for the more menu
                            // and closes it.
                            EmojiLog.logEvent("create_page/more_dialog_show", "action" to "cancel")
                        } else if (popupState.value == PopupState.RENAME_FOLDER) {
                            EmojiLog.logEvent(
                                "delete_folder_dialog_show", "action" to "cancel"
                            )
                        }
                        popupState.value = PopupState.NONE
                    }
                ) {
                    // onDelete closes the menu first and then calls deleteFile on the calling
                    // thread, without launching a coroutine and without showing the loading popup.
                    // onRename leaves currentFolder as it is and moves straight to RENAME_FOLDER,
                    // so on the next composition the edit popup opens filled with that folder.
                    // Because the state was set just before the check, the rename show event is
                    // the one that is logged.
                    FolderMenu(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onDelete = {
                            popupState.value = PopupState.NONE
                            currentFolder.value?.let { folder ->
                                EmojiFileUtils.deleteFile(folder.folderPath)
                                // The delete event is logged after deleteFile returns, and it
                                // carries the folder's title.
                                EmojiLog.logEvent(
                                    "delete_folder_dialog_show",
                                    "action" to "submit",
                                    "folder_name" to folder.title
                                )
                            }
                            if (popupState.value == PopupState.CREATE_FOLDER) {
                                EmojiLog.logEvent("create_page/more_dialog_show", "action" to "cancel")
                            } else if (popupState.value == PopupState.RENAME_FOLDER) {
                                EmojiLog.logEvent(
                                    "delete_folder_dialog_show", "action" to "cancel"
                                )
                            }
                        },
                        onRename = {
                            popupState.value = PopupState.RENAME_FOLDER
                            if (popupState.value == PopupState.CREATE_FOLDER) {
                                EmojiLog.logEvent(
                                    "create_page/create_dialog_show",
                                    "action" to "show",
                                    "from" to "rename"
                                )
                            } else if (popupState.value == PopupState.RENAME_FOLDER) {
                                EmojiLog.logEvent("create_page/rename_dialog_show", "action" to "show")
                            }
                        }, onCancel = {
                            if (popupState.value == PopupState.FOLDER_MENU) {
                                EmojiLog.logEvent("create_page/more_dialog_show", "action" to "cancel")
                            } else if (popupState.value == PopupState.RENAME_FOLDER) {
                                EmojiLog.logEvent(
                                    "delete_folder_dialog_show", "action" to "cancel"
                                )
                            }
                            popupState.value = PopupState.NONE
                        }
                    )
                }
            }

            // No popup is composed.
            PopupState.NONE -> {}
        }
    }

    /**
     * Draws one HomeFolderListItem for each folder, with the lock turned off. The onMoreClick
     * callback is passed through as the item's onUnlockClick.
     */
    @Composable
    fun ListContent(
        onContentClick: (EmojiFolderBean) -> Unit,
        onAddWhatsappClick: (EmojiFolderBean) -> Unit,
        onMoreClick: (EmojiFolderBean) -> Unit,
    ) {
        // The empty initial value is used until the LiveData delivers a value, so the list starts
        // out empty instead of null.
        val emojiFolders by EmojiFileUtils.customEmojiFolders.observeAsState(emptyList())
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Rows are keyed by folderPath, so a row keeps its identity when the list changes.
            // LazyColumn requires unique keys, so two folders with the same path would throw.
            items(emojiFolders, key = { it.folderPath },
                itemContent = { folder ->
                    HomeFolderListItem(
                        bean = folder,
                        needUnlock = false,
                        onContentClick = onContentClick,
                        onAddWhatsappClick = onAddWhatsappClick,
                        onUnlockClick = onMoreClick)
                })
        }
    }

    @Preview
    @Composable
    fun FolderMenu(
        modifier: Modifier = Modifier,
        onDelete: () -> Unit = {},
        onRename: () -> Unit = {},
        onCancel: () -> Unit = {},
    ) {
        Box(
            modifier = modifier
        ) {

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Color.White,
                        RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
                    )
                    .padding(24.dp)
            ) {
                // A grey title that cannot be clicked.
                Text(
                    text = stringResource(R.string.more_menu),
                    color = Color(0xFF999999),
                    fontSize = 16.sp
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = stringResource(R.string.rename),
                    color = TextBlack,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable { onRename() }
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                )
                Text(
                    text = stringResource(R.string.delete_folder),
                    color = TextBlack,
                    fontSize = 16.sp,
                    modifier = Modifier
                        .clickable { onDelete() }
                        .fillMaxWidth()
                        .padding(vertical = 10.dp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                // The cancel button only calls onCancel; closing the popup is up to the caller.
                GreenButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp),
                    stringResource(R.string.cancel),
                    onClick = { onCancel() }
                )
            }
        }
    }

    /**
     * A banner that calls onCreateClick when tapped anywhere inside it, with no ripple; the "go"
     * pill is not a separate click target.
     */
    @Preview
    @Composable
    fun HeaderCreate(onCreateClick: () -> Unit = {}) {
        // With IntrinsicSize.Min as its height, the Box takes the image's height, so the Row's
        // fillMaxSize covers exactly the image.
        Box(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .noRippleClickable { onCreateClick() },
        ) {
            val image = painterResource(R.mipmap.my_emoji_block_create_new)
            // The height follows from the bitmap's own aspect ratio. For example, a 1000 by 300
            // image gives a ratio of about 3.33, so at 360 dp wide the banner is about 108 dp
            // tall.
            Image(
                painter = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(image.intrinsicSize.width / image.intrinsicSize.height)
            )
            // The 120 dp start padding keeps the text and button off the left part of the image,
            // and the 30 dp top padding moves them down. The weighted Text takes whatever width is
            // left beside the fixed 83 dp pill.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(start = 120.dp, end = 10.dp, top = 30.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = stringResource(R.string.start_maker_desc),
                    color = Color.Black,
                    modifier = Modifier.weight(1f),
                    fontSize = 12.sp
                )
                Box(
                    modifier = Modifier
                        .width(83.dp)
                        .height(36.dp)
                        .background(Color.Black, RoundedCornerShape(100))
                ) {
                    Text(
                        text = stringResource(R.string.go),
                        color = Color.White,
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }

        }
    }

    /**
     * While isShowLoading is true, an empty full-screen popup is shown. Its dismiss callback does
     * nothing, so the user cannot close it; it goes away only when the flag is cleared.
     */
    @Composable
    fun Loading() {
        if (isShowLoading) {
            FullScreenPopup({}) {

            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back event is logged after super.onBackPressed, which may already have started
        // finishing the activity.
        EmojiLog.logEvent("create_page", "action" to "click_back")
    }
}
