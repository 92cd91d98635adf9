// Stand-in for the TopOn (AnyThink) SDK's download-confirm info (a callback argument only); not rebuilt here.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
