// Stand-in for the TopOn (AnyThink) SDK's splash dismiss info (a callback argument only); not rebuilt here.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
