/*
 * Wraps content offered through an input method (a content URI, its ClipDescription and an
 * optional link URI) behind one API that works on any SDK level. The public constructor and wrap
 * choose an InputContentApi implementation once. Every public getter, requestPermission and unwrap
 * then forward to that single impl field. On API 25 and higher the values live in a platform
 * InputContentInfo, so permission requests reach the platform. Below that they are kept in plain
 * fields, and requestPermission does nothing. wrap takes the platform object typed as Object and
 * casts it inside Api25Impl.
 */
package app.input.compat;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentCompat {
    /**
     * Set once at construction and never reassigned; which implementation it holds decides whether
     * requestPermission and unwrap have any effect.
     */
    private final InputContentApi impl;

    /**
     * 内部のみ利用可能なインスタンス生成
     *
     * @param impl API別の実装
     */
    private InputContentCompat(InputContentApi impl) {
        // Used only by wrap, which has already built an Api25Impl around an existing platform
        // object.
        this.impl = impl;
    }

    /**
     * InputContentCompatのインスタンスの生成を行う
     * API 25 以上ではプラットフォームの InputContentInfo を利用する。
     *
     * @param contentUri コンテンツ URI
     * @param description メタデータとして使用される [ClipDescription]
     * @param linkUri 関連リンクの [Uri]
     */
    public InputContentCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // On API 25 (N_MR1) or higher a new InputContentInfo is built from the three values; below
        // it the values are only stored, so unwrap later returns null.
        impl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new Api25Impl(contentUri, description, linkUri) : new LegacyImpl(contentUri, description, linkUri);
    }

    /**
     * @param inputContentInfo プラットフォームの InputContentInfo インスタンス
     * @return InputContentCompatのインスタンス。引数が `null` 又は API 25 未満の場合は `null`
     */
    public static InputContentCompat wrap(Object inputContentInfo) {
        if (inputContentInfo == null) {
            return null;
        }
        // Below API 25 even a non-null argument yields null, because InputContentInfo does not
        // exist on those releases; from API 25 the argument is adopted as is rather than copied
        // into a new object.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1 ? null : new InputContentCompat(new Api25Impl(inputContentInfo));
    }

    /**
     * @return コンテンツ URI
     */
    public Uri getContentUri() {
        return impl.getContentUri();
    }

    /**
     * @return 提供されたコンテンツのメタデータ
     */
    public ClipDescription getDescription() {
        return impl.getDescription();
    }

    /**
     * @return 関連リンクが提供されていれば、これは [Uri] を返す。
     *         関連リンクが提供されていない場合、これは `null` を返す。
     */
    public Uri getLinkUri() {
        return impl.getLinkUri();
    }

    /**
     * コンテンツ URI の読み取りアクセス許可を要求する。
     * API 25 未満では何もしない。
     */
    public void requestPermission() {
        impl.requestPermission();
    }

    /**
     * @return The wrapped platform InputContentInfo instance, or null below API 25.
     */
    public Object unwrap() {
        return impl.unwrap();
    }

    /**
     * Shared surface of the two storage strategies; each public method of the outer class forwards
     * to one method here.
     */
    private interface InputContentApi {

        ClipDescription getDescription();

        void requestPermission();

        Uri getLinkUri();

        Object unwrap();

        Uri getContentUri();
    }

    /**
     * Backed by the platform InputContentInfo and created only after an SDK check of API 25 or
     * higher, since that class is absent on older releases.
     */
    private static final class Api25Impl implements InputContentApi {

        final InputContentInfo info;

        Api25Impl(Uri contentUri, ClipDescription description, Uri linkUri) {
            info = new InputContentInfo(contentUri, description, linkUri);
        }

        Api25Impl(Object inputContentInfo) {
            // Unchecked cast: an argument of any other type fails here with ClassCastException.
            info = (InputContentInfo) inputContentInfo;
        }

        @Override
        public ClipDescription getDescription() {
            return info.getDescription();
        }

        @Override
        public Uri getLinkUri() {
            return info.getLinkUri();
        }

        @Override
        public Uri getContentUri() {
            return info.getContentUri();
        }

        @Override
        public void requestPermission() {
            info.requestPermission();
        }

        @Override
        public Object unwrap() {
            // Returns the held instance itself, so wrap followed by unwrap gives back the object
            // that was passed in.
            return info;
        }

    }

    /**
     * Value holder for releases below API 25; it reports exactly what the public constructor
     * received, null values included.
     */
    private static final class LegacyImpl implements InputContentApi {
        private final Uri contentUri;
        private final ClipDescription description;
        private final Uri linkUri;

        LegacyImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
            this.contentUri = contentUri;
            this.description = description;
            this.linkUri = linkUri;
        }

        @Override
        public ClipDescription getDescription() {
            return description;
        }

        /**
         * Below API 25 there is no platform permission to request, so this is intentionally empty.
         */
        @Override
        public void requestPermission() {
        }

        @Override
        public Uri getLinkUri() {
            return linkUri;
        }

        @Override
        public Object unwrap() {
            // No platform object exists on this path, so unwrap yields null here.
            return null;
        }

        @Override
        public Uri getContentUri() {
            return contentUri;
        }
    }
}
