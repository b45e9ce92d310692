// Stand-in for the U8 SDK's product query result.
package com.raldeto.sdk;

public class ProductQueryResult {
}
