package com.bralerix.ui;

import androidx.appcompat.app.AppCompatActivity;

/** The "my downloads" screen the keyboard menu names next to its manage-themes action. */
public class MyDownloadsActivity extends AppCompatActivity {
}
