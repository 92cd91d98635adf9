/*
 * Lays out the custom folder page inside a BoxScope: a 55dp top row with back icon, title and a
 * create button, followed by the activity's HeaderCreate and ListContent sections. Clicks are
 * routed through small handler objects built from the activity and an integer code, or from the
 * shared popupState and folderState, so this function keeps no state of its own. The create
 * button's action and the list's select handler are both handed popupState, while folderState
 * reaches only the select handler.
 */
package com.custom.emoji.maker

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.ui.CreateButtonContent
import com.custom.emoji.maker.utils.noRippleClickable
import com.custom.emoji.maker.R

@Composable
fun BoxScope.CustomFolderPageContent(
    activity: CustomFolderActivity,
    popupState: MutableState<CustomFolderActivity.PopupState>,
    folderState: MutableState<EmojiFolderBean?>
) {
    // The 11dp horizontal padding insets the top row and both activity sections, since all of them
    // sit in this column.
    Column(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxSize()
            .padding(horizontal = 11.dp),
        verticalArrangement = Arrangement.Top
    ) {

        // The whole 55dp row, not just the back icon, is made clickable through noRippleClickable
        // and passes code 0 to FolderActionHandler.
        Row(
            modifier = Modifier
                .height(55.dp)
                .fillMaxWidth()
                .noRippleClickable(
                    onClick = FolderActionHandler(activity, 0)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(R.drawable.ic_back),
                null,
                modifier = Modifier
                    .padding(end = 6.dp)
            )
            Text(
                text = stringResource(R.string.my_coustom_emoji),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            // The weighted spacer takes all leftover width, which pushes the create button to the
            // row's right end.
            Spacer(
                Modifier
                    .weight(1f)
                    .height(1.dp)
            )
            // remember is keyed on folderState, so the same NewFolderClickAction instance is kept
            // across recompositions until a different folderState object is passed in.
            Button(
                onClick = remember(folderState) { NewFolderClickAction(popupState) },
                modifier = Modifier.height(32.dp),
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Transparent,
                    contentColor = Color.White
                ),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 0.dp),
                content = {
                    CreateButtonContent()
                }
            )
        }
        activity.HeaderCreate(
            FolderActionHandler(activity, 1)
        )
        // Only the select handler is remembered, keyed on both states; the FolderActionLambda and
        // FolderActionHandler objects are built anew on every recomposition.
        activity.ListContent(
            FolderActionLambda(activity, 2),
            FolderActionLambda(activity, 3),
            remember(popupState, folderState) { FolderSelectHandler(folderState, popupState) }
        )
    }
}
