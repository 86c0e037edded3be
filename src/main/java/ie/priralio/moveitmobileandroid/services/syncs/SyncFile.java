/*
 * Uploads one image file from the phone's main folder to the server as a multipart form-data POST
 * with basic authentication, and parses the server's JSON reply into an Image. The caller passes
 * the image record and a base URL, and the record's id is appended to that URL. The private
 * request factory method only sets the connect and read timeouts used by the RestTemplate. A
 * missing local file is reported as FileNotFoundException, which the caller can handle apart from
 * other upload errors.
 */
package ie.priralio.moveitmobileandroid.services.syncs;

import com.google.gson.reflect.TypeToken;

import ie.priralio.moveitmobileandroid.config.AndroidPhoneProperties;
import ie.priralio.moveitmobileandroid.config.CommonMethods;
import ie.priralio.moveitmobileandroid.config.CustomAppLogging;
import ie.priralio.moveitmobileandroid.data.dao.Image;

import java.io.File;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;

import org.springframework.core.io.FileSystemResource;
import org.springframework.http.HttpBasicAuthentication;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

public class SyncFile {

    public SyncFile() {
    }

    public Image addImageFileToServer(String email, String password, String url, Image image) throws Exception {
        String TAG = getClass().getName();

        // The file name comes from the image record and is resolved under
        // AndroidPhoneProperties.MAIN_FOLDER_NAME, so the record and the stored file must agree on
        // the name.
        File fileToUpload = new File(AndroidPhoneProperties.MAIN_FOLDER_NAME, image.getImageName());

        // The check is done before any network work and is logged as a warning before it is
        // thrown, so a missing file never opens a connection.
        if (!fileToUpload.exists()) {
            CustomAppLogging.w(TAG, " addImageFileToServer() File not found fileToUpload[" + fileToUpload + "]");
            throw new FileNotFoundException(" addImageFileToServer() File not found fileToUpload[" + fileToUpload + "]");
        }

        HttpBasicAuthentication authHeader = new HttpBasicAuthentication(email, password);
        HttpHeaders requestHeaders = new HttpHeaders();
        // Connection: Close asks the server not to keep the socket alive after this single upload.
        requestHeaders.set("Connection", "Close");
        requestHeaders.setAuthorization(authHeader);
        requestHeaders.setContentType(new MediaType("multipart", "form-data"));

        MultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        // The form carries exactly one part, named "file", whose body is streamed from disk by the
        // FileSystemResource.
        parts.add("file", new FileSystemResource(fileToUpload.getPath()));

        HttpEntity<MultiValueMap<String, Object>> requestEntity = new HttpEntity<>(parts, requestHeaders);
        // The true flag asks Spring's RestTemplate for its default message converters, which
        // include the form converter needed to write the multipart map; the factory supplies the
        // timeouts.
        RestTemplate restTemplate = new RestTemplate(true, clientHttpRequestFactory());
        // The target is the base URL plus the image id and a trailing slash, so id 42 posts to
        // base/42/; the reply body is read as a plain String and decoded below.
        ResponseEntity<String> response = restTemplate.exchange(url + "/" + image.getId() + "/", HttpMethod.POST, requestEntity, String.class);

        // The anonymous TypeToken subclass captures Image as a Type for Gson's fromJson.
        Type returnType = new TypeToken<Image>() {
        }.getType();
        return CommonMethods.getGson().fromJson(response.getBody(), returnType);
    }

    /**
     * A new factory is built on each call, with both timeouts taken from AndroidPhoneProperties;
     * SimpleClientHttpRequestFactory reads them as milliseconds.
     */
    private ClientHttpRequestFactory clientHttpRequestFactory() {
        SimpleClientHttpRequestFactory clientHttpRequestFactory = new SimpleClientHttpRequestFactory();
        clientHttpRequestFactory.setReadTimeout(AndroidPhoneProperties.READTIMEOUT);
        clientHttpRequestFactory.setConnectTimeout(AndroidPhoneProperties.CONNECTIONTIMEOUT);
        return clientHttpRequestFactory;
    }

}
