package com.jalvivio.app.singx.Models;

import java.util.List;

/**
 * Reply of profilesteptwo/getvalues: the AUD identity card types and issuing authorities.
 */
public class ProfilestepTwoData {

    private List<String> cardType;
    private List<String> issuingAuthority;

    public List<String> getCardType() {
        return cardType;
    }

    public List<String> getIssuingAuthority() {
        return issuingAuthority;
    }
}
