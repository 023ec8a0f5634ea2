/* Stand-in for the ads SDK's AdRequest: what an ad is asked with; no network here. */
package com.google.ads;

public class AdRequest {
}
