package host;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract.Document;
import android.provider.DocumentsContract.Root;
import android.provider.DocumentsProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * The device's external-storage documents provider (com.android.externalstorage.documents; the host's part, no app
 * logic): the Storage Access Framework's view of shared storage, one root "primary", documents "primary:PATH".
 * Robolectric's resolver calls a provider's query in the pre-O form, which a DocumentsProvider refuses: {@link Front}
 * hands each call on in the form the system's transport uses.
 */
final class StorageDocumentsProvider extends DocumentsProvider {
    static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String[] DOCUMENT_COLUMNS = {Document.COLUMN_DOCUMENT_ID, Document.COLUMN_MIME_TYPE,
            Document.COLUMN_DISPLAY_NAME, Document.COLUMN_LAST_MODIFIED, Document.COLUMN_FLAGS, Document.COLUMN_SIZE};

    @Override
    public boolean onCreate() {
        return true;
    }

    static String documentId(File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        return "primary:" + (path.length() > root.length() ? path.substring(root.length() + 1) : "");
    }

    private static File file(String documentId) throws FileNotFoundException {
        if (!documentId.startsWith("primary:")) throw new FileNotFoundException("no document " + documentId);
        String path = documentId.substring("primary:".length());
        return path.isEmpty() ? Environment.getExternalStorageDirectory() : new File(Environment.getExternalStorageDirectory(), path);
    }

    private static void row(MatrixCursor cursor, File file) {
        String mime;
        int flags = Document.FLAG_SUPPORTS_DELETE | Document.FLAG_SUPPORTS_RENAME;
        if (file.isDirectory()) {
            mime = Document.MIME_TYPE_DIR;
            flags |= Document.FLAG_DIR_SUPPORTS_CREATE;
        } else {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            mime = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
            if (mime == null) mime = "application/octet-stream";
            flags |= Document.FLAG_SUPPORTS_WRITE;
        }
        cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, documentId(file)).add(Document.COLUMN_MIME_TYPE, mime)
                .add(Document.COLUMN_DISPLAY_NAME, file.getName()).add(Document.COLUMN_LAST_MODIFIED, file.lastModified())
                .add(Document.COLUMN_FLAGS, flags).add(Document.COLUMN_SIZE, file.isFile() ? file.length() : null);
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        MatrixCursor roots = new MatrixCursor(projection != null ? projection : new String[]{Root.COLUMN_ROOT_ID,
                Root.COLUMN_DOCUMENT_ID, Root.COLUMN_TITLE, Root.COLUMN_FLAGS});
        roots.newRow().add(Root.COLUMN_ROOT_ID, "primary").add(Root.COLUMN_DOCUMENT_ID, "primary:")
                .add(Root.COLUMN_TITLE, "Internal storage").add(Root.COLUMN_FLAGS, Root.FLAG_SUPPORTS_CREATE | Root.FLAG_SUPPORTS_IS_CHILD);
        return roots;
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) throws FileNotFoundException {
        File file = file(documentId);
        if (!file.exists()) throw new FileNotFoundException("no document " + documentId);
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        row(cursor, file);
        return cursor;
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) throws FileNotFoundException {
        MatrixCursor cursor = new MatrixCursor(projection != null ? projection : DOCUMENT_COLUMNS);
        File[] children = file(parentDocumentId).listFiles();
        for (int i = 0; children != null && i < children.length; i++) row(cursor, children[i]);
        return cursor;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        String parent = parentDocumentId.endsWith(":") ? parentDocumentId : parentDocumentId + "/";
        return documentId.startsWith(parent);
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public void deleteDocument(String documentId) throws FileNotFoundException {
        if (!file(documentId).delete()) throw new FileNotFoundException("can't delete " + documentId);
    }

    static void install(Context context) {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = info.writePermission = android.Manifest.permission.MANAGE_DOCUMENTS;
        StorageDocumentsProvider documents = new StorageDocumentsProvider();
        documents.attachInfo(context, info);
        Front front = new Front(documents);
        front.attachInfo(context, info);
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(AUTHORITY, front);
        // Known to the package manager as a documents provider (DocumentsContract.isDocumentUri asks it).
        android.content.pm.ResolveInfo asDocuments = new android.content.pm.ResolveInfo();
        asDocuments.providerInfo = info;
        org.robolectric.Shadows.shadowOf(context.getPackageManager())
                .addResolveInfoForIntent(new android.content.Intent(android.provider.DocumentsContract.PROVIDER_INTERFACE), asDocuments);
    }

    /**
     * The documents provider as the system's transport calls it: a document or tree is read only under a grant, the
     * picker's (for the activity it answered) or a persisted one.
     */
    static final class Front extends ContentProvider {
        static final java.util.Set<Uri> granted = java.util.concurrent.ConcurrentHashMap.newKeySet();
        private final DocumentsProvider documents;

        Front(DocumentsProvider documents) {
            this.documents = documents;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /** The document a URI names (tree/ID, document/ID, tree/ID/document/ID[/children]), or null (a root). */
        private static String id(Uri uri) {
            java.util.List<String> p = uri.getPathSegments();
            if (p.size() >= 4 && p.get(2).equals("document")) return p.get(3);
            return p.size() >= 2 && (p.get(0).equals("tree") || p.get(0).equals("document")) ? p.get(1) : null;
        }

        private void enforce(Uri uri) {
            String wanted = id(uri);
            if (wanted == null) return;
            java.util.List<Uri> held = new java.util.ArrayList<>(granted);
            for (android.content.UriPermission p : getContext().getContentResolver().getPersistedUriPermissions()) held.add(p.getUri());
            for (Uri grant : held) {
                String id = AUTHORITY.equals(grant.getAuthority()) ? id(grant) : null;
                if (id != null && (id.equals(wanted) || (grant.getPathSegments().get(0).equals("tree") && documents.isChildDocument(id, wanted)))) return;
            }
            throw new SecurityException("Permission Denial: reading " + uri
                    + " requires that you obtain access using ACTION_OPEN_DOCUMENT or related APIs");
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sortOrder), null);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle queryArgs, CancellationSignal signal) {
            enforce(uri);
            return documents.query(uri, projection, queryArgs, signal);
        }

        @Override
        public String getType(Uri uri) {
            return documents.getType(uri);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            enforce(uri);
            return documents.openFile(uri, mode);
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            return documents.call(method, arg, extras);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            throw new UnsupportedOperationException("Insert not supported");
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            throw new UnsupportedOperationException("Update not supported");
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            throw new UnsupportedOperationException("Delete not supported");
        }
    }
}
