/*
 * Opens a QR scanner inside a data-bound layout and returns the first decoded text to the caller
 * as the activity result. The camera follows the lifecycle. onResume starts the camera and spot
 * detection when the camera permission is held, or asks for it. onRequestPermissionsResult starts
 * them once the permission is granted. onPause stops the camera and onDestroy releases the scanner
 * view. The view reports back through the QRCodeView.Delegate callbacks implemented here.
 */
package com.pelvafen.benminote.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding2.ScanActivityBinding;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.pelvafen.benminote.R;

public class ScanActivity extends AppCompatActivity implements QRCodeView.Delegate {

    /**
     * Assigned in onCreate, before any other callback here can reach the scanner through it.
     */
    public ScanActivityBinding binding;

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "打开相机出错", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean enabled) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.scan_activity);
        binding.setActivity(this);
        binding.qrScanView.setDelegate(this);

    }

    @Override
    public void onDestroy() {
        binding.qrScanView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pairs with the start in onResume, so the camera is released whenever the screen leaves
        // the front and started again on return.
        binding.qrScanView.stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the call in onResume.
        // An empty results array, as from a cancelled request, leaves the scanner stopped.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            binding.qrScanView.startCamera();
            binding.qrScanView.startSpotAndShowRect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean granted;
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        if (granted) {
            binding.qrScanView.startCamera();
            binding.qrScanView.startSpotAndShowRect();
            return;
        }
        // Each onResume without the permission asks again; a grant is handled in
        // onRequestPermissionsResult.
        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The decoded text goes back under the key scan_result with RESULT_OK, and finish() ends
        // the scan after the first successful read.
        Intent intent = new Intent();
        intent.putExtra("scan_result",result);
        setResult(RESULT_OK,intent);
        finish();
    }
}
