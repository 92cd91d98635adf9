// TEMPORARY placeholder on issue 7's branch only, so that home compiles and its tests run before the
// screens' branches join: stands for SettingActivity of issue 6 until its real file is in the build. build/prepare.sh
// copies pending/ only where no real source is laid out; delete pending/ when the branches join.
package com.custom.emoji.maker

import android.app.Activity

class SettingActivity : Activity()
