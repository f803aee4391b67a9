/*
 * An empty subclass of BaseActivity that adds no behavior of its own.
 */
package com.aigestudio.posack.activities;

public class GuideActivity extends BaseActivity {
}
