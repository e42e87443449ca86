/*
 * Serves document lists from the DocStore singleton by file extension, and passes delete, rename
 * and tag changes for a path on to that same store.
 */
package net.lorrivel;

import model.DocFile;

import java.util.ArrayList;

public class DocumentRepository implements DocumentSource {
    
    /**
     * Copies the store's matches into a new list, so callers can append to it or reorder it
     * without changing the collection the store returned.
     */
    private ArrayList<DocFile> queryByExtension(String ext) {
    	ArrayList<DocFile> docs = new ArrayList<DocFile>();
    	docs.addAll(DocStore.getInstance().findByExtension(ext));
    	return docs;
    }

	@Override
	public ArrayList<DocFile> getOfficeFiles() {
		// The doc list also collects the other results, so files come back grouped in the order
		// doc, docx, xlsx, xls, ppt, pptx.
		ArrayList<DocFile> doc = queryByExtension("doc");
		ArrayList<DocFile> docx = queryByExtension("docx");
		ArrayList<DocFile> xlsx = queryByExtension("xlsx");
		ArrayList<DocFile> xls = queryByExtension("xls");
		ArrayList<DocFile> ppt = queryByExtension("ppt");
		ArrayList<DocFile> pptx = queryByExtension("pptx");
		
		doc.addAll(docx);
		doc.addAll(xlsx);
		doc.addAll(xls);
		doc.addAll(ppt);
		doc.addAll(pptx);
		
		return doc;
	}
	
	@Override
	public void deleteFile(String path) {
    	DocStore.getInstance().delete(path);
    	DebugConfig.log("DocManagerSupport", "delete number2131296442   " + path);
    }
    
	@Override
    public void renameFile(String path, String newName) {
    	// Only the name field changes; the whole looked-up record is then written back through
    	// update.
    	DocFile dcb = DocStore.getInstance().findByPath(path);
    	dcb.name = newName;
    	DocStore.getInstance().update(dcb);
    }

	@Override
	public ArrayList<DocFile> getTextFiles() {
		return queryByExtension("txt");
	}

	@Override
	public void tagFile(String path, String tag) {
		DocStore.getInstance().addTag(path, tag);
	}

	@Override
	public ArrayList<DocFile> getPdfFiles() {
		return queryByExtension("pdf");
	}

	@Override
	public void untagFile(String path, String tag) {
		DocStore.getInstance().removeTag(path, tag);
	}
}
