// Stand-in for the Google Places client, which is not served here: it knows a few Australian
// addresses ("street, Suburb STATE postcode, Australia") with their place ids and coordinates.
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Answers from a fixed list instead of the service; autocomplete takes a plain query and returns a
 * list at once, unlike Places, which takes a request and returns a Task.
 */
public class PlacesClient {
    private static final Object[][] PLACES = {
            {"au-syd-1", "1 Martin Place, Sydney NSW 2000, Australia", -33.8678, 151.2093},
            {"au-mel-1", "100 Collins Street, Melbourne VIC 3000, Australia", -37.8145, 144.9707},
            {"au-bne-1", "300 Queen Street, Brisbane City QLD 4000, Australia", -27.4671, 153.0281},
            {"au-per-1", "45 St Georges Terrace, Perth WA 6000, Australia", -31.9560, 115.8603},
            {"au-adl-1", "25 Grenfell Street, Adelaide SA 5000, Australia", -34.9241, 138.6010},
            {"au-hba-1", "10 Murray Street, Hobart TAS 7000, Australia", -42.8832, 147.3301},
            {"au-cbr-1", "1 Constitution Avenue, Canberra ACT 2601, Australia", -35.2853, 149.1310},
    };

    /** Predictions whose address contains the query, ignoring case; none for an empty query. */
    public List<AutocompletePrediction> findAutocompletePredictions(String query) {
        List<AutocompletePrediction> result = new ArrayList<>();
        String q = query == null ? "" : query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return result;
        for (Object[] p : PLACES) {
            if (((String) p[1]).toLowerCase(Locale.ROOT).contains(q)) {
                result.add(new AutocompletePrediction((String) p[0], (String) p[1]));
            }
        }
        return result;
    }

    public Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (Object[] p : PLACES) {
            if (p[0].equals(request.placeId)) {
                Place place = new Place((String) p[1], new LatLng((Double) p[2], (Double) p[3]));
                return Tasks.forResult(new FetchPlaceResponse(place));
            }
        }
        // An unknown id fails with a plain Exception, where Places fails with an ApiException.
        return Tasks.forException(new Exception("Place not found: " + request.placeId));
    }
}
